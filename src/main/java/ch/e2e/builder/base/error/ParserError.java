/*
 * Parser error built from a SAX parse exception or from a serialized error element, with type
 * PARSER_ERROR. It keeps a location string, either formatted from the exception's ids and position
 * or read from the element's Location child; toNode returns the base class element unchanged.
 */
package ch.e2e.builder.base.error;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXParseException;

public class ParserError extends AbstractParserError
{
   private String location;
   
   public ParserError(SAXParseException saxException)
   {
      super(saxException);
      
      location = ErrorHelper.createLocation(saxException);
   }
   
   public ParserError(Element element)
   {
      super(element);
      
      location = ErrorHelper.readLocation(element);
   }
   
   public Element toNode(Document parent)
   {
      Element errorElement = super.toNode(parent);
      
      return errorElement;
   }

   public int getType()
   {
      return ErrorTypes.PARSER_ERROR;
   }

}
