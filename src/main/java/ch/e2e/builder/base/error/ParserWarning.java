/*
 * Parser warning built from a SAX parse exception or a serialized error element, with type
 * PARSER_WARNING; all other behaviour comes from AbstractParserError.
 */
package ch.e2e.builder.base.error;

import org.w3c.dom.Element;
import org.xml.sax.SAXParseException;

public class ParserWarning extends AbstractParserError implements BuilderWarning
{

   public ParserWarning(Element element)
   {
      super(element);
   }

   public ParserWarning(SAXParseException saxEx)
   {
      super(saxEx);
   }

   public int getType()
   {
      return ErrorTypes.PARSER_WARNING;
   }

}
