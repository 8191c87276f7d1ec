package ch.e2e.builder.base.error;

import ch.e2e.builder.base.message.SendFatalErrorEvent;
import ch.e2e.dom.DomUtilities;
import ch.e2e.event.EventController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXParseException;

/**
 * Abstrakte Basisklasse für einen Errorhandler. Diese Klasse definiert das Verhalten zum Speichern und Verwalten von Fehlermeldungen.
 * 
 */
public abstract class AbstractErrorHandler implements BuilderErrorHandler {

    /**
     * Typ des Fehlerhandlers.
     * 
     * @see #UNDEFINED
     * @see #NO_ERRORS_AND_WARNINGS
     * @see #WARNINGS
     * @see #ERRORS
     * @see #FATAL_ERRORS
     */
    private int errorType = UNDEFINED;

    /**
     * Gesamtanzahl der an diesem Errorhandler verarbeiteten Fehler und Warnungen.
     */
    private int errorAndWarningCount = 0;

    /**
     * Liste aller Fehler, die an diesem ErrorHandler verarbeitet wurden.
     */
    private List<AbstractBuilderError> errors = new ArrayList<AbstractBuilderError>();

    /**
     * Liste aller Warnungen, die an diesem ErrorHandler verarbeitet wurden.
     */
    private List<BuilderWarning> warnings = new ArrayList<BuilderWarning>();

    /**
     * Liste aller fatalen Fehler, die an diesem ErrorHandler verarbeitet wurden.
     */
    private List<BuilderFatalError> fatalErrors = new ArrayList<BuilderFatalError>();

    /**
     * Gibt an, ob der Fehlerhandler schon einmal geleert wurde.
     */
    private boolean errorsCleared = false;

    /**
     * Datei, worin alle Fehler gespeichert werden..
     */
    private File logfile;

    /**
     * Konstruktor.
     */
    protected AbstractErrorHandler() {
        super();
        this.errorType = UNDEFINED;
    }

    /**
     * Konstruktor.
     * 
     * @param logfile
     *            Datei, aus der die Fehler geladen werden sollen.
     */
    protected AbstractErrorHandler(final File logfile) {
        super();
        this.logfile = logfile;

        if (logfile.exists()) {
            // Set before loading so that the add methods can clear the NO_ERRORS_AND_WARNINGS bit
            // as entries arrive.
            errorType = NO_ERRORS_AND_WARNINGS;

            // Fehler aus der zugewiesenen Datei laden
            ErrorLogService.readErrorsAndWarnings(this);
        } else {
            errorType = UNDEFINED;
        }
    }

    /**
     * Gibt die Logfile, die für diesen ErrorHandler gedacht ist, zurueck.
     * 
     * @return die Fehlerlog-Datei
     */
    public File getLogfile() {
        return this.logfile;
    }

    /**
     * Setzt die Markierung zurueck, dass der Fehlerhandler bereits geleert wurde.
     */
    public void resetErrorsCleared() {
        errorsCleared = false;
    }

    /**
     * Liefert den Typ des Fehlerhandlers und gleicht dabei die Typen {@link #UNDEFINED} und {@link #NO_ERRORS_AND_WARNINGS} mit der Existenz der Logdatei ab.
     * 
     * @return Typ des Fehlerhandlers
     */
    public int getErrorType() {
        // Only the states UNDEFINED and NO_ERRORS_AND_WARNINGS follow the file's existence. Once
        // an error or warning bit is set, the file is no longer consulted.
        if (this.logfile != null) {
            if (this.errorType == UNDEFINED && this.logfile.exists()) {
                this.errorType = NO_ERRORS_AND_WARNINGS;
            } else if (this.errorType == NO_ERRORS_AND_WARNINGS && !this.logfile.exists()) {
                this.errorType = UNDEFINED;
            }
        }
        return this.errorType;
    }

    /**
     * Zeigt an, ob Fehler (nicht Warnungen) am ErrorHandler gesetzt wurden.
     * 
     * @return <code>true</code>, fuer den Fall, dass diesem ErrorHandler mindestens ein Fehler (nicht Warnung) zugewiesen wurde. <code>false</code> bei allen anderen Faellen
     */
    public boolean hasErrors() {
        // This relies on bit 0x0001 never being set together with another bit, which the add and
        // remove methods keep. Then any value above WARNINGS (2) means ERRORS or FATAL_ERRORS is
        // set. It reads the field directly, without the file check in getErrorType.
        return this.errorType > WARNINGS;
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#hasFatalErrors()
     */
    public boolean hasFatalErrors() {
        return (this.errorType & FATAL_ERRORS) > 0;
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#getErrorCount()
     */
    public int getErrorCount() {
        // Fatal errors are counted as errors here.
        return this.errors.size() + this.fatalErrors.size();
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#getWarningCount()
     */
    public int getWarningCount() {
        return this.warnings.size();
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#getErrorAndWarningCount()
     */
    public int getErrorAndWarningCount() {
        // This is a running counter, not a count of the lists. Only the add, remove and clear
        // methods and evaluateErrorAndWarningCount keep it in step.
        return this.errorAndWarningCount;
    }

    /**
     * Liefert den Eintrag an der angegebenen Position. Gezaehlt werden zuerst die kritischen Fehler, dann die Fehler und zuletzt die Warnungen.
     * 
     * @param number
     *            Position des Eintrags
     * @return Fehler oder Warnung, bzw. ein leerer String, wenn die Position ausserhalb liegt
     */
    public Object getError(int number) {
        // Indices run fatal errors, then errors, then warnings, and expect number >= 0. With 2
        // fatal errors and 3 errors, index 4 is errors.get(2) and index 5 is warnings.get(0). Past
        // the end an empty string is returned, not null.
        Object error = "";
        if (number < this.fatalErrors.size()) {
            error = this.fatalErrors.get(number);
        } else {
            number = number - this.fatalErrors.size();
            if (number < this.errors.size()) {
                error = this.errors.get(number);
            } else {
                number = number - this.errors.size();
                if (number < this.warnings.size()) {
                    error = this.warnings.get(number);
                }
            }
        }
        return error;
    }

    /**
     * Löscht alle Fehler am Fehlerhandler.
     */
    public void clear() {
        clear(false);
    }

    /**
     * Löscht alle Fehler am Fehlerhandler. Es wird ein Parameter "force" mitgegeben, welcher definiert, ob die Fehlerliste des Fehlerhandlers gelöscht werden soll, auch wenn sie bereits einmal gelöscht
     * worden ist.
     * 
     * @param force
     *            Parameter, ob der Fehlerhandler auf jeden Fall gelöscht werden soll
     */
    public void clear(final boolean force) {
        clear(force, true);
    }

    /**
     * Löscht alle Fehler am Fehlerhandler. Es wird ein Parameter "force" mitgegeben, welcher definiert, ob die Fehlerliste des Fehlerhandlers gelöscht werden soll, auch wenn sie bereits einmal gelöscht
     * worden ist.
     * 
     * @param force
     *            Parameter, ob der Fehlerhandler auf jeden Fall gelöscht werden soll
     * @param deleteFile
     *            Parameter, ob File auf jeden Fall geloescht werden soll
     */
    public void clear(final boolean force, final boolean deleteFile) {
        // Runs only once until resetErrorsCleared is called, unless force is set. Repeated clear()
        // calls leave entries added in between untouched.
        if (!this.errorsCleared || force) {
            final File logfile = this.getLogfile();
            if (logfile != null) {
                if (deleteFile) {
                    // The result of delete is ignored. If the file stays, getErrorType will report
                    // NO_ERRORS_AND_WARNINGS again instead of UNDEFINED.
                    logfile.delete();
                }

            }

            this.errorAndWarningCount = 0;
            this.warnings.clear();
            this.errors.clear();
            this.fatalErrors.clear();
            this.errorAndWarningCount = 0;
            this.errorType = UNDEFINED;

            this.errorsCleared = true;
        }
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#getAllErrorsAndWarnings()
     */
    public List<BuilderError> getAllErrorsAndWarnings() {
        // Returns a new list each call, but the entries are shared. The order here is warnings,
        // errors, fatal errors, the reverse of getError.
        final List<BuilderError> allErrorsAndWarnings = new ArrayList<BuilderError>();

        if (this.warnings != null) {
            allErrorsAndWarnings.addAll(this.warnings);
            allErrorsAndWarnings.addAll(this.errors);
            allErrorsAndWarnings.addAll(this.fatalErrors);
        }

        return allErrorsAndWarnings;
    }

    /**
     * Liefert eine Liste aller Fehler, die an diesem ErrorHandler verarbeitet wurden.
     * 
     * @return die Liste aller Fehler
     */
    public List<AbstractBuilderError> getErrors() {
        // Returns the internal list. Changes made through it bypass the counter and the type bits.
        return this.errors;
    }

    /**
     * Liefert eine Liste aller fatalen Fehler, die an diesem ErrorHandler verarbeitet wurden.
     * 
     * @return die Liste aller fatalen Fehler
     */
    public List<BuilderFatalError> getFatalErrors() {
        return this.fatalErrors;
    }

    /**
     * Liefert eine Liste aller Warnungen, die an diesem ErrorHandler verarbeitet wurden.
     * 
     * @return die Liste aller Warnungen
     */
    public List<BuilderWarning> getWarnings() {
        return this.warnings;
    }

    /**
     * Schreibt die Fehler und Warnungen in die Logdatei. Gibt es keine und sollen keine leeren Dateien geschrieben werden, wird die Logdatei geloescht.
     * 
     * @param ignoreNoErrorsOrWarnings
     *            <code>true</code>, wenn auch ohne Fehler und Warnungen geschrieben werden soll
     */
    public void serialize(final boolean ignoreNoErrorsOrWarnings) {
        final File logfile = this.getLogfile();
        if (logfile != null) {
            // Decided by the counter, not by the list sizes.
            if (this.getErrorAndWarningCount() > 0 || ignoreNoErrorsOrWarnings) {
                this.writeLogfile();
            } else {
                logfile.delete();
            }
        }
    }

    /**
     * Schreibt das Error-Dokument auf Standardausgabe. Diese Methode ist im Wesentlichen fuer Debugzwecke gedacht.
     */
    public void dump() {
        final Document errorDoc = createErrorDocument();
        try {
            DomUtilities.serialize(System.out, errorDoc, true, getClass().getClassLoader());
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#error(java.lang.Throwable)
     */
    public BuilderError error(final Throwable error) {
        return addError(new BuilderException(error));
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#error(ch.e2e.builder.base.error.AbstractBuilderError)
     */
    public BuilderError error(final AbstractBuilderError error) {
        return addError(error);
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#warning(ch.e2e.builder.base.error.BuilderWarning)
     */
    public BuilderWarning warning(final BuilderWarning warning) {
        return addWarning(warning);
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#fatalError(ch.e2e.builder.base.error.BuilderFatalError)
     */
    public BuilderFatalError fatalError(final BuilderFatalError fatalError) {
        return addFatalError(fatalError);
    }

    /**
     * Fuegt die Parser-Exception als {@link ParserError} hinzu.
     * 
     * @see org.xml.sax.ErrorHandler#error(org.xml.sax.SAXParseException)
     */
    @Override
    public void error(final SAXParseException exception) {
        addError(new ParserError(exception));
    }

    /**
     * Fuegt die Parser-Exception als {@link ParserWarning} hinzu.
     * 
     * @see org.xml.sax.ErrorHandler#warning(org.xml.sax.SAXParseException)
     */
    @Override
    public void warning(final SAXParseException exception) {
        addWarning(new ParserWarning(exception));
    }

    /**
     * Fuegt die Parser-Exception als {@link ParserFatalError} hinzu.
     * 
     * @see org.xml.sax.ErrorHandler#fatalError(org.xml.sax.SAXParseException)
     */
    @Override
    public void fatalError(final SAXParseException exception) {
        addFatalError(new ParserFatalError(exception));
    }

    /**
     * Liest den Inhalt einer Logdatei aus einem anderen Element als Wurzelknoten.
     * 
     * @param logfileRoot
     *            Wurzelknoten der Log-Datei
     */
    protected void readLogfileExtensions(final Document logfileRoot) {
        // leere Implementation, sollte bei den Erben ueberschrieben werden
    }

    /**
     * Entfernt einen Fehler oder Warnung aus der Liste der Fehler bzw. Warnungen heraus.
     * 
     * @param error
     *            Fehler oder Warnung die aus der Liste der Fehler bzw. Warnungen entfernt werden soll
     */
    public void removeError(final BuilderError error) {
        boolean removed;
        // Dispatch is by interface. An object that is both a warning and a fatal error is looked
        // for only among the warnings.
        if (error instanceof BuilderWarning) {
            removed = this.warnings.remove(error);
        } else if (error instanceof BuilderFatalError) {
            removed = this.fatalErrors.remove(error);
        } else {
            removed = this.errors.remove(error);
        }

        // List.remove uses equals, so the first equal entry is removed, which need not be the same
        // object.
        if (removed) {
            this.errorAndWarningCount--;
            if (this.errorAndWarningCount == 0) {
                // Set even when there is no logfile, unlike getErrorType.
                this.errorType = NO_ERRORS_AND_WARNINGS;
            } else {
                // Rebuilt from the lists, so bit 0x0001 is never set while entries remain.
                this.errorType = (this.warnings.isEmpty() ? 0 : WARNINGS) | (this.errors.isEmpty() ? 0 : ERRORS) | (this.fatalErrors.isEmpty() ? 0 : FATAL_ERRORS);
            }
        }
    }

    /**
     * Fuegt eine Warnung hinzu, wenn diese nicht bereits vorher hinzugefuegt wurde.
     * 
     * @param warning
     *            hinzuzufuegende Warnung
     * @return hinzugefuegte Warnung, wenn die Warnung nicht bereits vorher am Handler hinzugefuegt wurde - ansonsten <code>null</code>
     */
    protected BuilderWarning addWarning(final BuilderWarning warning) {
        BuilderWarning result = null;
        // contains uses equals, so an entry with the same code and parameters (and location, for
        // located errors) is rejected, and null is returned.
        if (!this.warnings.contains(warning)) {

            this.warnings.add(warning);
            // & binds tighter than |, so this clears bit 0x0001 and then sets WARNINGS. For
            // example, 1 becomes 2, and 4 becomes 6.
            this.errorType = this.errorType & ~NO_ERRORS_AND_WARNINGS | WARNINGS;
            this.errorAndWarningCount++;
            result = warning;
        }
        return result;
    }

    /**
     * Fuegt einen Fehler hinzu, wenn dieser nicht bereits vorher hinzugefuegt wurde.
     * 
     * @param error
     *            hinzuzufuegender Fehler
     * @return hinzugefuegter Fehler, wenn der Fehler nicht bereits vorher am Handler hinzugefuegt wurde - ansonsten <code>null</code>
     */
    protected BuilderError addError(final AbstractBuilderError error) {
        BuilderError result = null;
        if (!this.errors.contains(error)) {

            this.errors.add(error);
            this.errorType = this.errorType & ~NO_ERRORS_AND_WARNINGS | ERRORS;
            this.errorAndWarningCount++;
            result = error;
        }
        return result;
    }

    /**
     * Fuegt einen kritischen Fehler hinzu, wenn dieser nicht bereits vorher hinzugefuegt wurde.
     * 
     * @param fatalError
     *            hinzuzufuegender kritischer Fehler
     * @return hinzugefuegter kritischer Fehler, wenn der Fehler nicht bereits vorher am Handler hinzugefuegt wurde - ansonsten <code>null</code>
     */
    protected BuilderFatalError addFatalError(final BuilderFatalError fatalError) {
        BuilderFatalError result = null;
        if (!this.fatalErrors.contains(fatalError)) {

            this.fatalErrors.add(fatalError);
            this.errorType = this.errorType & ~NO_ERRORS_AND_WARNINGS | FATAL_ERRORS;
            this.errorAndWarningCount++;
            result = fatalError;
        }
        return result;
    }

    /**
     * Aktualisiert die Anzahl von Fehlern und Warnungen. Es werden alle Fehler und Warnungen innerhalb des Errorhandlers durchsucht und aufsummiert.
     */
    protected void evaluateErrorAndWarningCount() {
        // Resynchronises counter and type after the lists were filled directly, bypassing the add
        // methods.
        this.errorAndWarningCount = this.errors.size() + this.fatalErrors.size() + this.warnings.size();

        // Needs a logfile; with the no-argument constructor the logfile is null. For example, an
        // existing file with no entries gives 1, and 2 errors plus 1 warning give 4|2 = 6.
        this.errorType = this.logfile.exists() && this.errorAndWarningCount == 0 ? NO_ERRORS_AND_WARNINGS : UNDEFINED;
        if (this.errors.size() > 0) {
            this.errorType |= ERRORS;
        }
        if (this.fatalErrors.size() > 0) {
            this.errorType |= FATAL_ERRORS;
        }
        if (this.warnings.size() > 0) {
            this.errorType |= WARNINGS;
        }
    }

    /**
     * Loescht alle Fehler am ErrorHandle
     */
    void clearErrors() {
        this.errors.clear();
        this.fatalErrors.clear();
        this.warnings.clear();
        // The counter and the errorsCleared flag are not touched here.
        this.errorType = NO_ERRORS_AND_WARNINGS;
    }

    /**
     * Fuegt alle Fehler und Warnungen aus diesem ErrorHandler zu einem anderen Errorhandler hinzu. Wurde ein Fehler oder Warnung schon einmal zu dem Fehlerhandler hinzugefügt, so wird
     * dieser Fehler/Warnung nicht hinzugefuegt.
     * 
     * @param errorHandler
     *            ErrorHandler, zu dem die Fehler und Warnungen hinzugefuegt werden
     */
    public void addTo(final AbstractErrorHandler errorHandler) {
        // The same objects are added, not copies, in the order warnings, errors, fatal errors. The
        // add methods repeat the duplicate check.
        int length = warnings.size();
        BuilderWarning warning;
        for (int i = 0; i < length; i++) {
            warning = warnings.get(i);
            if (!errorHandler.warnings.contains(warning)) {
                errorHandler.addWarning(warning);
            }
        }

        length = errors.size();
        for (int i = 0; i < length; i++) {
            final AbstractBuilderError error = errors.get(i);
            if (!errorHandler.errors.contains(error)) {
                errorHandler.addError(error);
            }
        }

        length = fatalErrors.size();
        for (int i = 0; i < length; i++) {
            final BuilderFatalError fatalError = fatalErrors.get(i);
            if (!errorHandler.fatalErrors.contains(fatalError)) {
                errorHandler.addFatalError(fatalError);
            }
        }

    }

    /**
     * Schreibt die Fehler Warnungen des Abstrakten Fehler-Handlers in die zugehoerige Logdatei.
     */
    private void writeLogfile() {
        final File logfile = this.getLogfile();
        final Document errorDoc = createErrorDocument();

        if (!logfile.getParentFile().exists()) {
            // Parent directories must exist before DomUtilities.serialize writes the file.
            logfile.getParentFile().mkdirs();
        }

        try {
            DomUtilities.serialize(logfile, errorDoc, true, getClass().getClassLoader());
        } catch (final Exception ex) {
            // A write failure is reported as an event and not thrown, so callers of serialize do
            // not see it.
            final SendFatalErrorEvent event = new SendFatalErrorEvent(logfile, ex.getMessage());
            EventController.fire(event);
        }
    }

    /**
     * Erzeugt das Logdokument mit allen Fehlern und Warnungen.
     * 
     * @return Fehlerdokument mit allen Fehlern und Warnungen
     */
    protected Document createErrorDocument() {
        final Document errorDoc = DomUtilities.newDocument("Errorlist");
        final Element root = errorDoc.getDocumentElement();
        final List<BuilderError> allErrorsAndWarnings = getAllErrorsAndWarnings();
        for (final BuilderError error : allErrorsAndWarnings) {
            // Only AbstractBuilderError instances can produce a node. Other BuilderError
            // implementations are left out of the log.
            if (error instanceof AbstractBuilderError) {
                final AbstractBuilderError aberror = (AbstractBuilderError)error;
                root.appendChild(aberror.toNode(errorDoc));
            }
        }
        return errorDoc;
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object other) {
        boolean equals = false;

        if (other instanceof AbstractErrorHandler) {
            final AbstractErrorHandler errorHandler = (AbstractErrorHandler)other;
            // Handlers with the same logfile are equal whatever they contain. Without a logfile,
            // only identity counts, matching hashCode.
            equals = this.logfile != null ? this.logfile.equals(errorHandler.logfile) : this == other;
        }
        return equals;
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        return logfile != null ? logfile.hashCode() : super.hashCode();
    }
}
