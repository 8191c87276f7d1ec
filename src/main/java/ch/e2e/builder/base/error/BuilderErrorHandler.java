package ch.e2e.builder.base.error;

import java.util.List;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * Interface für Error-Handler im Projekt.
 * 
 * Diese Error-Handler sind in der Builder-Plattform speziell angepasst und sammeln Fehler, kritische Fehler und Warnungen.
 * 
 * 
 * @see org.xml.sax.ErrorHandler
 */
public interface BuilderErrorHandler extends ErrorHandler {

    /**
     * Typ des Fehlerhandlers: Unbekannt.
     */
    int UNDEFINED = 0x0000;

    /**
     * Typ des Fehlerhandlers: Es wurden noch keine Fehler am Handler gesetzt.
     */
    int NO_ERRORS_AND_WARNINGS = 0x0001;

    /**
     * Typ des Fehlerhandlers: Es wurden ausschliesslich Warnungen am Handler gesetzt.
     */
    int WARNINGS = 0x0002;

    /**
     * Typ des Fehlerhandlers: Es wurden Fehler am Handler gesetzt.
     */
    int ERRORS = 0x0004;

    /**
     * Typ des Fehlerhandlers: Es wurden kritische Fehler am Handler gesetzt.
     */
    int FATAL_ERRORS = 0x0008;

    /**
     * <p>
     * Meldet eine exception und erzeugt ein {@link BuilderError Fehler-Objekt} . Die Exception wird als Grundlage fuer den Fehler verwendet. Liefert nicht null, wenn dieser Fehler eindeutig ist, ansonsten wurde der
     * uebergebene Fehler bereits vorher schon einmal hinzugefuegt.
     * </p>
     * 
     * @param error
     *            Exception fuer das Hinzufuegen am Fehlerhandler
     * @return neuer Fehler, nur wenn dieser nicht bereits vorher schon einmal am Handler hinzugefuegt wurde.
     */
    BuilderError error(Throwable error);

    /**
     * <p>
     * Meldet einen Fehler, welcher bereits als fertiges Objekt uebergeben worden ist. Liefert nicht null, wenn dieser Fehler eindeutig ist, ansonsten wurde der uebergebene Fehler bereits vorher schon einmal
     * hinzugefuegt.
     * </p>
     * 
     * @param error
     *            hinzuzufuegender Fehler
     * @return neuer Fehler, nur wenn dieser nicht bereits schon einmal am Handler gespeichert wurde.
     */
    BuilderError error(AbstractBuilderError error);

    /**
     * <p>
     * Meldet eine Warnung. Liefert nicht <code>null</code>, wenn diese Warnung eindeutig ist, ansonsten wurde
     * die uebergebene Warnung bereits vorher schon einmal hinzugefuegt.
     * </p>
     * 
     * @param warning
     *            hinzuzufuegende Warnung
     * @return neue Warnung. Liefert nur eine Warnung, wenn diese Warnung zuvor nicht vorhanden ist
     */
    BuilderWarning warning(BuilderWarning warning);

    /**
     * Meldet einen kritischen Fehler. Liefert nicht <code>null</code>, wenn dieser Fehler eindeutig ist.
     * 
     * @param fatalError
     *            hinzuzufuegender kritischer Fehler
     * @return der kritische Fehler, nur wenn dieser nicht bereits vorher hinzugefuegt wurde
     */
    BuilderFatalError fatalError(BuilderFatalError fatalError);

    /**
     * Meldet einen Fehler des Parsers und erzeugt ein neues {@link BuilderError Fehler-Objekt}.
     * 
     * @param exception
     *            der fuer den Fehler verwendet wird
     * @see org.xml.sax.ErrorHandler#error(org.xml.sax.SAXParseException)
     */
    void error(SAXParseException exception);

    /**
     * Meldet eine Warnung des Parsers und erzeugt ein neues {@link BuilderError Fehler-Objekt}.
     * 
     * @param exception
     *            der fuer die Warnung verwendet wird
     * @see org.xml.sax.ErrorHandler#warning(org.xml.sax.SAXParseException)
     */
    void warning(SAXParseException exception);

    /**
     * Meldet einen kritischen Fehler des Parsers und erzeugt ein neues {@link BuilderError Fehler-Objekt}.
     * 
     * @param exception
     *            der fuer den kritischen Fehler verwendet wird
     * @see org.xml.sax.ErrorHandler#fatalError(org.xml.sax.SAXParseException)
     */
    void fatalError(SAXParseException exception);

    /**
     * Loescht alle Fehler am Fehlerhandler.
     */
    void clear();

    /**
     * Liefert die Anzahl der Fehler am Fehlerhandler.
     * 
     * @return Anzahl der Fehler
     **/
    int getErrorCount();

    /**
     * Liefert die Anzahl der Warnungen am Fehlerhandler.
     * 
     * @return Anzahl der Warnungen
     **/
    int getWarningCount();

    /**
     * Liefert die Anzahl der Warnungen und Fehler am Fehlerhandler.
     * 
     * @return Anzahl der Warnungen und Fehler
     **/
    int getErrorAndWarningCount();

    /**
     * Zeigt an, ob kritische Fehler am BuilderErrorHandler gesetzt wurden.
     * 
     * @return <code>true</code>, fuer den Fall, dass diesem BuilderErrorHandler mindestens ein kritischer Fehler (nicht Warnung) zugewiesen wurde. <code>false</code> bei allen anderen Faellen
     */
    boolean hasFatalErrors();

    /**
     * Liefert eine Kopie aller Fehler und Warnungen.
     * 
     * @return neue Auflistung aller Fehler und Warnungen
     **/
    List<BuilderError> getAllErrorsAndWarnings();

}
