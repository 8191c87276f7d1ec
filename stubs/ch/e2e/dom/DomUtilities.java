/*
 * Stand-in for the maker's common library class ch.e2e.dom.DomUtilities, which can't be had:
 * parses, creates and writes DOM documents with the JDK's XML parser and transformer.
 */
package ch.e2e.dom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public final class DomUtilities {

    private DomUtilities() {
    }

    public static Document parse(File file, boolean validating, boolean namespaceAware) throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setValidating(validating);
        factory.setNamespaceAware(namespaceAware);
        return factory.newDocumentBuilder().parse(file);
    }

    public static Document newDocument(String rootElementName) {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            document.appendChild(document.createElement(rootElementName));
            return document;
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void serialize(File file, Document document, boolean indent) throws IOException, TransformerException {
        try (OutputStream out = new FileOutputStream(file)) {
            serialize(out, document, indent, false);
        }
    }

    /** The class loader is accepted as the callers hand it; the JDK's transformer is used in any case. */
    public static void serialize(File file, Document document, boolean indent, ClassLoader classLoader) throws IOException, TransformerException {
        serialize(file, document, indent);
    }

    /** The class loader is accepted as the callers hand it; the JDK's transformer is used in any case. */
    public static void serialize(OutputStream out, Document document, boolean indent, ClassLoader classLoader) throws IOException, TransformerException {
        serialize(out, document, indent, false);
    }

    public static void serialize(OutputStream out, Document document, boolean indent, boolean close) throws IOException, TransformerException {
        Transformer transformer = TransformerFactory.newDefaultInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        if (indent) {
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
        }
        transformer.transform(new DOMSource(document), new StreamResult(out));
        out.flush();
        if (close) {
            out.close();
        }
    }
}
