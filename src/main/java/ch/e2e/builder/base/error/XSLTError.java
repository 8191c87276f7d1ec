/*
 * XSLT error holding a message code, its parameters, a UML location and an optional original
 * element, or rebuilt from a serialized error element; the three-argument constructor passes null
 * as the original element.
 */
package ch.e2e.builder.base.error;

import java.util.Map;

import org.w3c.dom.Element;

public class XSLTError
       extends AbstractXSLTError
{
   public XSLTError( String code, Map<String, String> parameter, String umlLocation  ) 
   {
      this( code, parameter, umlLocation, null);
   }
 
   public XSLTError( String code, Map<String, String> parameter, String umlLocation, String originalElement )
   {
      super(code, parameter, umlLocation, originalElement);
   }

   public XSLTError(Element errorElement)
   {
      super(errorElement);
   }
   
   public int getType()
   {
      return ErrorTypes.XSLT_ERROR;
   }


}
