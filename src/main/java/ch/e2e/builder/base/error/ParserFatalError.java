/*
 * Fatal parser error built from a SAX parse exception or a serialized error element, with type
 * PARSER_FATAL_ERROR; all other behaviour comes from AbstractParserError.
 */
package ch.e2e.builder.base.error;

import org.w3c.dom.Element;
import org.xml.sax.SAXParseException;

public class ParserFatalError extends AbstractParserError implements BuilderFatalError
{

   public ParserFatalError(Element element)
   {
      super(element);
   }

   public ParserFatalError(SAXParseException saxEx)
   {
      super(saxEx);
   }

   public int getType()
   {
      return ErrorTypes.PARSER_FATAL_ERROR;
   }

}
