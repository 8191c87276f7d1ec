package ch.e2e.builder.base.error;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Klasse für den Zugriff auf Fehlermeldungen.
 * 
 */
public abstract class AbstractBuilderError implements BuilderError {

    /**
     * Uhrzeit, wann der Fehler aufgetreten ist.
     */
    private long time;

    /**
     * Der Fehlercode.
     */
    private String code;

    /**
     * Wert aus dem ManifestTag, der für den Fehler verantwortlich ist.
     */
    private String source = null;

    /**
     * Parameterliste für den Fehler.
     */
    private Map<String, String> parameter;

    /**
     * Konstruktor.
     * 
     * @param code
     *            der Fehlercode
     * @param parameter
     *            die Parameterliste für den Fehler
     */
    protected AbstractBuilderError(final String code, final Map<String, String> parameter) {
        super();
        this.parameter = parameter;
        this.code = code;
        // Creation time in milliseconds since the epoch. It is compared with nothing and only
        // written out when the timestamp system property is on.
        this.time = new Date().getTime();
    }

    /**
     * Konstruktor aus einem Fehler, welches aus einem Node generiert werden soll.
     * 
     * @param param
     *            der Element
     */
    protected AbstractBuilderError(final Element param) {
        // DOM getAttribute yields an empty string for a missing attribute, so code and source read
        // from XML are never null.
        code = param.getAttribute("code");
        source = param.getAttribute("source");
        try {
            // An absent or non-numeric "time" attribute is stored as -1. This is the normal case
            // when the log was written without the timestamp property.
            this.time = Long.parseLong(param.getAttribute("time"));
        } catch (final Exception e) {
            this.time = -1;
        }
        // After this constructor the parameter map is never null, even if the element has no
        // Parameter children.
        readParameter(param);
    }

    /**
     * {@inheritDoc}
     * 
     * @see ch.e2e.builder.base.error.BuilderError#getCode()
     */
    public String getCode() {
        return code;
    }

    /**
     * {@inheritDoc}
     * 
     * @see ch.e2e.builder.base.error.BuilderError#getParameter()
     */
    public Map<String, String> getParameter() {
        return parameter;
    }

    /**
     * setzt die Parameterliste der Fehlermeldung. Diese Methode wird aufgerufen, wenn die Parameter verarbeitet wurden. Dadurch werden ausschliesslich die nicht verarbeiteten Parameter in der Ausgabe-Datei
     * geschrieben.
     * 
     * @param parameter {@link Map}
     *            neue Parameterliste
     */
    protected void setParameter(final Map<String, String> parameter) {
        this.parameter = parameter;
    }

    /**
     * {@inheritDoc}
     * 
     * @see ch.e2e.builder.base.error.BuilderError#getTypeCode()
     */
    public String getTypeCode() {
        return ERROR_DEFAULT;
    }

    /**
     * {@inheritDoc}
     * 
     * @see ch.e2e.builder.base.error.BuilderError#getTypeParameter()
     */
    public Map<String, String> getTypeParameter() {
        return new HashMap<String, String>();
    }

    /**
     * Gibt den Wert des Manifest-Tag zurueck, der fuer den Fehler verantwortlich ist.
     * 
     * @return Wert aus dem Manifest-Tag, welcher für den Fehler verantwortlich ist
     */
    public String getSource() {
        return source;
    }

    /**
     * {@inheritDoc}
     * 
     * @see ch.e2e.builder.base.error.BuilderError#setSource(java.lang.String)
     */
    public void setSource(final String source) {
        this.source = source;
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return getCode();
    }

    /**
     * Erzeugt ein XML-Element "Error" mit Typ, Code, Quelle, optionalem Zeitstempel und den Parametern des Fehlers.
     * 
     * @param parent
     *            Dokument, in dem das Element erzeugt wird
     * @return das erzeugte Element
     */
    public Element toNode(final Document parent) {
        final Element errorElement = parent.createElement("Error");
        errorElement.setAttribute("type", getClass().getName());
        // String.valueOf writes a null code as the text "null".
        errorElement.setAttribute("code", String.valueOf(code));
        // An empty source is left out, so reading it back gives an empty string again.
        if (source != null && !source.equals("")) {
            errorElement.setAttribute("source", source);
        }
        // Boolean.getBoolean is true only when the property equals "true", ignoring case. Without
        // it the time is not written and reloaded errors get -1.
        if (System.getProperty("ch.e2e.builder.error.timestamp") != null && Boolean.getBoolean("ch.e2e.builder.error.timestamp")) {
            errorElement.setAttribute("time", String.valueOf(this.time));
        }
        if (parameter != null) {
            final ArrayList<String> keys = new ArrayList<String>();
            for (final String name : parameter.keySet()) {
                keys.add(name);
            }

            // absteigend nach Parametername sortieren
            Collections.sort(keys, new Comparator<String>() {
                public int compare(final String o1, final String o2) {
                    return -o1.compareTo(o2);
                }
            });

            for (final String name : keys) {
                final Element parameter = parent.createElement("Parameter");
                parameter.setAttribute("name", name);
                parameter.setAttribute("value", this.parameter.get(name));
                errorElement.appendChild(parameter);
            }
        }
        return errorElement;
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object error) {
        boolean result = false;

        if (error != null && (error instanceof AbstractBuilderError)) {
            // The cast makes the compiler pick the equals(AbstractBuilderError) overload, so
            // subclasses overriding that overload take part.
            result = this.equals((AbstractBuilderError)error);
        }
        return result;
    }

    /**
     * Vergleicht Fehlercode und Parameterliste mit einem anderen Fehler.
     * 
     * @param error
     *            zu vergleichender Fehler
     * @return <code>true</code>, wenn Code und Parameter uebereinstimmen
     */
    public boolean equals(final AbstractBuilderError error) {
        // Identity is code plus parameter map only. Source and time are ignored, so the handler
        // treats errors that differ only there as duplicates.
        return error != null && (this.code == null && error.code == null || this.code != null && this.code.equals(error.code)) && (this.parameter == null ? error.parameter == null : this.parameter.equals(error.parameter));
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Built from the same fields as equals. A null code contributes the text "null".
        return (this.code + (this.parameter == null ? "no parameter" : this.parameter.toString())).hashCode();
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderError#getChild(int)
     */
    public Object getChild(@SuppressWarnings("unused") final int child) {
        return null;
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderError#getChildCount()
     */
    public int getChildCount() {

        return 0;
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderError#isLeaf()
     */
    public boolean isLeaf() {
        return true;
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderError#getTime()
     */
    public long getTime() {
        return this.time;
    }

    /**
     * Liest die Parameter aus dem zugrunde liegenden XML-Element der Fehlernachricht.
     **/
    private void readParameter(final Element param) {

        this.parameter = new HashMap<String, String>();
        // getElementsByTagName also finds nested Parameter elements, not only direct children. If
        // a name repeats, the last value wins.
        final NodeList parameterList = param.getElementsByTagName("Parameter");
        for (int i = 0, l = parameterList.getLength(); i < l; i++) {
            final Element parameter = (Element)parameterList.item(i);
            this.parameter.put(parameter.getAttribute("name"), parameter.getAttribute("value"));
        }
    }
}
