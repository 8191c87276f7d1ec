package ch.e2e.builder.base.error;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXParseException;

/**
 * Fehler, welche waehrend des Parsens eines Dokumentes auftreten.
 * 
 */
public abstract class AbstractParserError extends BuilderException {

    /**
     * XML-Location des Fehlers.
     */
    private String location;

    /**
     * Konstruktor.
     * 
     * @param parserException
     *            Saxparser-Exception, die den Fehler verursacht hat
     */
    public AbstractParserError(final SAXParseException parserException) {
        super(parserException);
        this.location = ErrorHelper.createLocation(parserException);
    }

    /**
     * Erstellt einen Fehler unter Verwendung eines XML-Knotens.
     * 
     * @param param
     *            XML-Element, welches diesen Fehler enthaelt
     */
    public AbstractParserError(final Element param) {
        super(param);
        this.location = ErrorHelper.readLocation(param);
    }

    /**
     * {@inheritDoc}
     * 
     * @see ch.e2e.builder.base.error.BuilderException#toNode(org.w3c.dom.Document)
     */
    @Override
    public Element toNode(final Document parent) {
        final Element errorElement = super.toNode(parent);
        ErrorHelper.appendLocation(errorElement, location);
        return errorElement;
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object other) {
        boolean result = super.equals(other);

        if (result && (other != null) && (other instanceof AbstractParserError)) {
            result = equals((AbstractParserError)other);
        }
        return result;
    }

    /**
     * Vergleicht die Location mit der eines anderen Parser-Fehlers.
     * 
     * @param other
     *            zu vergleichender Fehler
     * @return <code>true</code>, wenn die Locations uebereinstimmen
     */
    public boolean equals(final AbstractParserError other) {
        return this.location.equals(other.location);
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final String paramString = this.getParameter().toString();
        final String hashString = this.getCode() + paramString + this.location;
        return hashString.hashCode();
    }
}
