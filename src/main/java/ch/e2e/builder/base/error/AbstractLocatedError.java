package ch.e2e.builder.base.error;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Fehler mit einer Location im XML.
 * 
 */
public abstract class AbstractLocatedError extends AbstractBuilderError {

    /**
     * Location des XML-Elements.
     */
    private String location;

    /**
     * Enthält den Inhalt des Elementes, welches den Fehler ausgelöst hat.
     */
    private String originalElement;

    /**
     * Konstruktor.
     * 
     * @param code
     *            Fehlercode
     * @param parameter
     *            Parameter für den Fehler
     * @param location
     *            Location des XML-Elements
     */
    public AbstractLocatedError(final String code, final Map<String, String> parameter, final String location) {

        // No original element is recorded.
        this(code, parameter, location, null);

    }

    /**
     * Überladener Konstruktor.
     * 
     * @param code
     *            Fehlercode
     * @param parameter
     *            Parameter für den Fehler
     * @param location
     *            Location des XML-Elements
     * @param originalElement
     *            Original-Element als serialisierter String
     */
    public AbstractLocatedError(final String code, final Map<String, String> parameter, final String location, final String originalElement) {

        super(code, parameter);
        this.location = location;
        this.originalElement = originalElement;

    }

    /**
     * Konstruktor aus einem Fehler, welches aus einem Node generiert werden soll.
     * 
     * @param param
     *            der Element
     */
    public AbstractLocatedError(final Element param) {

        super(param);
        this.location = ErrorHelper.readLocation(param);
        this.originalElement = ErrorHelper.readOriginalElement(param);

    }

    /**
     * Liefert die Location des XML-Elements.
     * 
     * @return Location des XML-Elements
     */
    public String getLocation() {

        return this.location;

    }

    /**
     * Gibt das Original-Element zurueck, welches den Fehler ausgelöst hat.
     * 
     * @return Original-Element, welches den Fehler produziert hat als XML String
     */
    public String getOriginalElement() {

        return this.originalElement;

    }

    /**
     * {@inheritDoc}
     * 
     * @see ch.e2e.builder.base.error.AbstractBuilderError#toNode(org.w3c.dom.Document)
     */
    @Override
    public Element toNode(final Document parent) {

        final Element errorElement = super.toNode(parent);
        ErrorHelper.appendLocation(errorElement, this.location);
        // A blank or whitespace-only original element is not written.
        if (this.originalElement != null && !this.originalElement.trim().equals("")) {
            ErrorHelper.appendOriginalElement(errorElement, originalElement);
        }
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

        // If other is a plain AbstractBuilderError, the result of super.equals stands. So a
        // located error equals an unlocated one with the same code and parameters.
        if (result && (other != null) && (other instanceof AbstractLocatedError)) {
            result = equals((AbstractLocatedError)other);
        }
        return result;
    }

    /**
     * Vergleicht Fehlercode, Parameterliste und Location mit denen eines anderen Fehlers.
     * 
     * @param other
     *            zu vergleichender Fehler
     * @return <code>true</code>, wenn Code, Parameter und Locations uebereinstimmen
     */
    public boolean equals(final AbstractLocatedError other) {
        // Location is part of identity. Two errors differing only in location are kept as separate
        // entries by the handler.
        return super.equals(other) && (this.location == null && other.location == null || this.location != null && this.location.equals(other.location));
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Fails if the parameter map is null. A null location adds the text "null".
        final String paramString = this.getParameter().toString();
        final String hashString = this.getCode() + paramString + this.location;
        return hashString.hashCode();
    }

}
