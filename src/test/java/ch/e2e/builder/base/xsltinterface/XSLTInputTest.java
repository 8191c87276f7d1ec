/*
 * Shows how a Saxon extension function uses XSLTInput to build a node for a stylesheet.
 * ItemFunction declares ex:item, which takes one string and returns one node. Its call builds an
 * <item name="..."/> element in a TinyBuilder and returns the built root. The test registers the
 * function with a Processor, compiles an inline stylesheet that calls it from a named template,
 * and checks the element's name and attribute in the text output.
 */
package ch.e2e.builder.base.xsltinterface;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.stream.StreamSource;

import net.sf.saxon.expr.XPathContext;
import net.sf.saxon.lib.ExtensionFunctionCall;
import net.sf.saxon.lib.ExtensionFunctionDefinition;
import net.sf.saxon.om.Sequence;
import net.sf.saxon.om.StructuredQName;
import net.sf.saxon.s9api.Processor;
import net.sf.saxon.s9api.QName;
import net.sf.saxon.s9api.Serializer;
import net.sf.saxon.s9api.Xslt30Transformer;
import net.sf.saxon.trans.XPathException;
import net.sf.saxon.tree.tiny.TinyBuilder;
import net.sf.saxon.value.SequenceType;

import org.junit.jupiter.api.Test;

class XSLTInputTest {

    /** The host's extension function ex:item(name), building its result with XSLTInput. */
    static class ItemFunction extends ExtensionFunctionDefinition {
        @Override
        public StructuredQName getFunctionQName() {
            // The namespace must match the stylesheet's xmlns:ex binding, or the call ex:item(...)
            // won't resolve.
            return new StructuredQName("ex", "urn:example", "item");
        }

        @Override
        public SequenceType[] getArgumentTypes() {
            return new SequenceType[] {SequenceType.SINGLE_STRING};
        }

        @Override
        public SequenceType getResultType(SequenceType[] suppliedArgumentTypes) {
            return SequenceType.SINGLE_NODE;
        }

        @Override
        public ExtensionFunctionCall makeCallExpression() {
            return new ExtensionFunctionCall() {
                @Override
                public Sequence<?> call(XPathContext context, Sequence[] arguments) throws XPathException {
                    // The builder and the element come from the call's context, so the built tree
                    // belongs to the running transformation.
                    TinyBuilder builder = XSLTInput.createBuilder(context);
                    XSLTInput.startElement(context, builder, "item");
                    XSLTInput.addAttribute(context, builder, "name", arguments[0].head().getStringValue());
                    // Ends the start tag once the attribute is added; endElement then closes the
                    // element, and close finishes the tree before its root is read.
                    builder.startContent();
                    builder.endElement();
                    builder.close();
                    // The stylesheet expects name($item) to be "item", so the root handed back is
                    // the element itself, not a document node.
                    return builder.getCurrentRoot();
                }
            };
        }
    }

    @Test
    void anExtensionFunctionHandsItsBuiltElementToTheStylesheet() throws Exception {
        Processor processor = new Processor(false);
        // The function must be registered before the stylesheet is compiled, since compilation
        // resolves ex:item.
        processor.registerExtensionFunction(new ItemFunction());
        String stylesheet = "<xsl:stylesheet version='3.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform' xmlns:ex='urn:example'>"
            + "<xsl:output method='text'/>"
            + "<xsl:template name='main'><xsl:variable name='item' select=\"ex:item('Order')\"/>"
            + "<xsl:value-of select=\"name($item), $item/@name\"/></xsl:template></xsl:stylesheet>";
        Xslt30Transformer transformer = processor.newXsltCompiler().compile(new StreamSource(new StringReader(stylesheet))).load30();
        StringWriter result = new StringWriter();
        Serializer serializer = processor.newSerializer(result);
        // Runs the template named main with no source document; its text goes to the StringWriter.
        transformer.callTemplate(new QName("main"), serializer);
        // xsl:value-of joins the two-item sequence with a single space.
        assertEquals("item Order", result.toString());
    }
}
