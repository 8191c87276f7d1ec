package ch.e2e.builder.base.error;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Fehler, welcher aus einer Exception erzeugt wird.
 * 
 */
public class BuilderException extends AbstractBuilderError {

    /**
     * Ausgabe des Stacktrace.
     */
    private String[] stacktrace;

    /**
     * Message für den Fehler.
     */
    private String message;

    /**
     * Konstruktor aus einem Fehler, welches aus einem Node generiert werden soll.
     * 
     * @param param
     *            der Element
     */
    public BuilderException(final Element param) {

        super(param);
        final NodeList messages = param.getElementsByTagName("Message");
        // The message is read only when exactly one Message element exists; otherwise it stays
        // null. Nested elements are counted too.
        if (messages != null && messages.getLength() == 1) {
            this.message = ErrorHelper.getText((Element)messages.item(0));
        }

        final NodeList stacktraceElements = param.getElementsByTagName("Stacktrace");
        // Only the first Stacktrace element is read. Without one, stacktrace stays null.
        if (stacktraceElements != null && stacktraceElements.getLength() > 0) {
            final Element stacktraceElement = (Element)stacktraceElements.item(0);

            final NodeList lines = stacktraceElement.getElementsByTagName("Line");
            if (lines != null) {
                final int length = lines.getLength();
                this.stacktrace = new String[length];
                for (int i = 0; i < length; i++) {
                    this.stacktrace[i] = ErrorHelper.getText((Element)lines.item(i));
                }
            }
        }
    }

    /**
     * Konstruktor.
     * 
     * @param error
     *            Fehler als Exception, damit im Endnutzerbereich die Fehlermeldung angezeigt werden kann
     */
    public BuilderException(final Throwable error) {

        // The message, or else the class name, becomes the code, with empty parameters. Two
        // exceptions with the same message therefore count as duplicates.
        this(error.getMessage() == null ? error.getClass().getName() : error.getMessage(), error);

    }

    /**
     * Konstruktor.
     * 
     * @param code
     *            Code des Fehlers
     * @param error
     *            Fehler als Exception, damit im Endnutzerbereich die Fehlermeldung angezeigt werden kann.
     */
    public BuilderException(final String code, final Throwable error) {
        super(code, new HashMap<String, String>());
        final StringWriter writer = new StringWriter();
        error.printStackTrace(new PrintWriter(writer));
        // Splitting on newline, CR and tab drops empty tokens and the tab indentation, so each
        // frame becomes a token starting with "at".
        final StringTokenizer tokenizer = new StringTokenizer(writer.toString(), "\n\r\t");
        final ArrayList<String> stackTraceLines = new ArrayList<String>();
        // hoechstens die ersten 10 Zeilen des Stacktrace uebernehmen
        final int termCount = 10;
        // At most 10 tokens are kept. For example, a header and 30 frames keep the header and 9
        // frames.
        for (int i = 0; i < termCount; i++) {
            if (tokenizer.hasMoreTokens()) {
                stackTraceLines.add(tokenizer.nextToken());
            } else {
                // Ends the loop once the tokens run out.
                i = termCount;
            }
        }

        this.stacktrace = new String[stackTraceLines.size()];
        stackTraceLines.toArray(this.stacktrace);

        // A null message gives, for example, "java.lang.IllegalStateException: null".
        this.message = error.getClass().getName() + ": " + error.getMessage();
    }

    /**
     * {@inheritDoc}
     * 
     * @see ch.e2e.builder.base.error.AbstractBuilderError#toNode(org.w3c.dom.Document)
     */
    @Override
    public Element toNode(final Document parent) {
        final Element errorElement = super.toNode(parent);

        final Element message = parent.createElement("Message");
        message.appendChild(parent.createTextNode(this.message));
        errorElement.appendChild(message);

        final Element stacktraceElement = parent.createElement("Stacktrace");
        for (final String aStacktrace : this.stacktrace) {
            final Element line = parent.createElement("Line");
            line.appendChild(parent.createTextNode(aStacktrace));
            stacktraceElement.appendChild(line);
        }
        errorElement.appendChild(stacktraceElement);

        return errorElement;
    }

    /**
     * Liefert den Stacktrace.
     * 
     * @return Zeilen des Stacktrace
     */
    public String[] getStacktrace() {
        return this.stacktrace;
    }

    /**
     * Liefert Message der Exception.
     * 
     * @return Message der Exception
     */
    public String getMessage() {
        return message;
    }

    /**
     * {@inheritDoc}
     * 
     * @see ch.e2e.builder.base.error.BuilderError#getType()
     */
    @Override
    public int getType() {
        return ErrorTypes.BUILDER_EXCEPTION;
    }

}
