/*
 * Fatal XSLT error holding a message code, its parameters, a UML location and an optional original
 * element, or rebuilt from a serialized error element, with type XSLT_FATAL_ERROR; the
 * three-argument constructor passes null as the original element.
 */
package ch.e2e.builder.base.error;

import java.util.Map;

import org.w3c.dom.Element;

public class XSLTFatalError extends AbstractXSLTError implements BuilderFatalError
{
   public XSLTFatalError( String code, Map<String, String> parameter, String umlLocation  ) 
   {
      this( code, parameter, umlLocation, null);
   }
 
   public XSLTFatalError( String code, Map<String, String> parameter, String umlLocation, String originalElement )
   {
      super(code, parameter, umlLocation, originalElement);
   }

   public XSLTFatalError(Element errorElement)
   {
      super(errorElement);
   }
   
   public int getType()
   {
      return ErrorTypes.XSLT_FATAL_ERROR;
   }


}
