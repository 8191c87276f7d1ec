package ch.e2e.builder.base.error;

import java.util.Map;

/**
 * Interface für zentralisiertes Handling aller Arten von Fehlern in der Builder-Plattform.
 * 
 * <p>In diesem Interface sind ausschliesslich Methoden enthalten, welche zum Zugriff auf gemeinsame Attribute von Fehlern verwendet werden.
 * Aus diesen Attributen können Fehlermeldungen in verschiedenen Sprachen generiert werden.
 * 
 */
public interface BuilderError {

    /**
     * Code der Default-Fehlerart.
     **/
    String ERROR_DEFAULT = "error.default";

    /**
     * Liefert den Fehlercode des Fehlers.
     * 
     * @return Fehlercode
     */
    String getCode();

    /**
     * Liefert das Kind-Element an der angegebenen Position.
     * 
     * @param child
     *            Position des Kindes
     * @return Kind-Element
     */
    Object getChild(int child);

    /**
     * Liefert die Anzahl der Kind-Elemente.
     * 
     * @return Anzahl der Kinder
     */
    int getChildCount();

    /**
     * Zeigt an, ob der Fehler keine Kind-Elemente besitzt.
     * 
     * @return <code>true</code>, wenn der Fehler ein Blatt ist
     */
    boolean isLeaf();

    /**
     * Liefert den Typ des Fehlers.
     * 
     * @return Typ des Fehlers
     */
    int getType();

    /**
     * Liefert die Parameterliste des Fehlers.
     * 
     * <p>
     * Die Parameterliste enthält alle benötigten Werte, um eine Fehlermeldung generieren zu können.
     * </p>
     * 
     * @return Parameterliste
     */
    Map<String, String> getParameter();

    /**
     * Liefert die Uhrzeit, zu welcher der Fehler generiert worden ist.
     * 
     * @return Uhrzeit, zu welcher der Fehler generiert worden ist
     */
    long getTime();

    /**
     * Liefert den Code der Art des Fehlers.
     * 
     * @return Code der Art des Fehlers
     * @see #getTypeParameter()
     */
    String getTypeCode();

    /**
     * Liefert die Parameterliste der Art des Fehlers.
     * 
     * @return Parameterliste der Art des Fehlers
     * @see #getTypeCode()
     */
    Map<String, String> getTypeParameter();

    /**
     * Liefert den Wert des Manifest-Tag, welcher für den Fehler verantwortlich ist.
     * 
     * @return Wert des Manifestags, welcher für den Fehler verantwortlich ist
     */
    String getSource();

    /**
     * Ergänzt oder ändert den Quellenparameter des Fehlers um den Wert aus dem angegebenen Wert.
     * 
     * @param source - Reference auf den Wert des Manfiest Tag, welcher für den Fehler verantwortlich ist
     */
    void setSource(String source);
}
