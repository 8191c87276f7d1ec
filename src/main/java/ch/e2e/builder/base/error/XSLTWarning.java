/*
 * XSLT warning holding a message code, its parameters, a UML location and an optional original
 * element, or rebuilt from a serialized error element, with type XSLT_WARNING; the three-argument
 * constructor passes null as the original element.
 */
package ch.e2e.builder.base.error;

import java.util.Map;

import org.w3c.dom.Element;

public class XSLTWarning extends AbstractXSLTError implements BuilderWarning
{
   public XSLTWarning( String code, Map<String, String> parameter, String umlLocation  ) 
   {
      this( code, parameter, umlLocation, null);
   }
 
   public XSLTWarning( String code, Map<String, String> parameter, String umlLocation, String originalElement )
   {
      super(code, parameter, umlLocation, originalElement);
   }

   public XSLTWarning(Element errorElement)
   {
      super(errorElement);
   }
   
   public int getType()
   {
      return ErrorTypes.XSLT_WARNING;
   }

}
