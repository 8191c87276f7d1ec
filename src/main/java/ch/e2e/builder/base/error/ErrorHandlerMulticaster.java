/*
 * Merges two error handlers into one that passes each report to both and merges their results:
 * counts are added, the lists of errors and warnings are joined, and the fatal-error flag is true
 * if either side has one. add wraps two handlers in a new pair, and nested pairs grow from
 * repeated calls. remove walks such nested pairs and rebuilds only the pairs it changes. Handlers
 * are matched by identity, not by equals.
 */
package ch.e2e.builder.base.error;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXParseException;

/**
 * Dieser Errorhandler ermöglicht die Zusammenführung von mehreren Errorhandlern.<br/>
 * <br/>
 * <em>Achtung:</em> Die überschriebenen Methoden liefern die Resultate beider zusammengeführten Errorhandler, nicht aber {@link #getErrorType()}.<br/>
 * 
 */
public class ErrorHandlerMulticaster extends AbstractErrorHandler {

    /**
     * These are set only in createNewMulticaster. Because add returns the other argument when one
     * is null, a pair built through add always holds two non-null handlers.
     */
    private AbstractErrorHandler first;
    private AbstractErrorHandler second;

    /**
     * Fügt 2 Errorhandler zusammen.
     * 
     * @param first Errorhandler
     * @param second Errorhandler
     * @return Multicaster
     */
    public static AbstractErrorHandler add(final AbstractErrorHandler first, final AbstractErrorHandler second) {
        final AbstractErrorHandler result;
        // For example, add(null, h) returns h itself with no wrapper, and add(null, null) returns
        // null. Only two non-null handlers produce a new pair.
        if (first == null) {
            result = second;
        } else if (second == null) {
            result = first;
        } else {
            result = createNewMulticaster(first, second);
        }
        return result;
    }

    /**
     * Entfernt einen Errorhandler aus diesem.
     * 
     * @param errorHandler Errorhandler
     * @param old zu entfernender Errorhandler
     * @return Multicaster
     */
    public static AbstractErrorHandler remove(final AbstractErrorHandler errorHandler, final AbstractErrorHandler old) {
        final AbstractErrorHandler result;
        // Removing the whole handler yields null. A plain handler that is not old is returned
        // unchanged, so a missing old is not an error.
        if (errorHandler == old || errorHandler == null) {
            result = null;
        } else if (errorHandler instanceof ErrorHandlerMulticaster) {
            result = ((ErrorHandlerMulticaster)errorHandler).remove(old);
        } else {
            result = errorHandler;
        }
        return result;
    }

    /**
     * Entfernt einen Errorhandler aus diesem.
     * 
     * @param old zu entfernender Errorhandler
     * @return Multicaster
     */
    private AbstractErrorHandler remove(final AbstractErrorHandler old) {
        final AbstractErrorHandler result;

        // Example with M1 = pair(M2, c) and M2 = pair(a, b), removing b: b is neither M2 nor c, so
        // both sides recurse. remove(M2, b) gives a and remove(c, b) gives c. Since a is not M2,
        // the result is add(a, c), a new pair of a and c.
        if (old == first) {
            result = second;
        } else if (old == second) {
            result = first;
        } else {
            final AbstractErrorHandler firstRemaining = remove(first, old);
            final AbstractErrorHandler secondRemaining = remove(second, old);
            // If neither side changed, the same instance is returned, so callers can tell by
            // identity that nothing was removed.
            if (firstRemaining == first && secondRemaining == second) {
                result = this;
            } else {
                result = add(firstRemaining, secondRemaining);
            }
        }

        return result;

    }

    /**
     * Erzeugt einen neuen {@link ErrorHandlerMulticaster}.
     * 
     * @param first Errorhandler
     * @param second Errorhandler
     * @return {@link ErrorHandlerMulticaster}
     */
    private static AbstractErrorHandler createNewMulticaster(final AbstractErrorHandler first, final AbstractErrorHandler second) {

        final ErrorHandlerMulticaster multicaster = new ErrorHandlerMulticaster();
        multicaster.first = first;
        multicaster.second = second;

        return multicaster;

    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#error(java.lang.Throwable)
     */
    public BuilderError error(final Throwable error) {
        // first gets the error before second. Only second's result is returned, and first's result
        // is discarded.
        first.error(error);
        return second.error(error);
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#error(ch.e2e.builder.base.error.AbstractBuilderError)
     */
    public BuilderError error(final AbstractBuilderError error) {
        // Same order as the Throwable variant: first is called for its side effects, and the
        // returned error comes from second.
        first.error(error);
        return second.error(error);
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#warning(ch.e2e.builder.base.error.BuilderWarning)
     */
    public BuilderWarning warning(final BuilderWarning warning) {
        // The returned warning comes from second; first's result is dropped.
        first.warning(warning);
        return second.warning(warning);
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#fatalError(ch.e2e.builder.base.error.BuilderFatalError)
     */
    public BuilderFatalError fatalError(final BuilderFatalError fatalError) {
        // The returned fatal error comes from second; first's result is dropped.
        first.fatalError(fatalError);
        return second.fatalError(fatalError);
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#error(org.xml.sax.SAXParseException)
     */
    @Override
    public void error(final SAXParseException exception) {
        // Both handlers are called in order. An unchecked exception from first means second is
        // never called.
        first.error(exception);
        second.error(exception);
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#warning(org.xml.sax.SAXParseException)
     */
    @Override
    public void warning(final SAXParseException exception) {
        first.warning(exception);
        second.warning(exception);
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#fatalError(org.xml.sax.SAXParseException)
     */
    @Override
    public void fatalError(final SAXParseException exception) {
        first.fatalError(exception);
        second.fatalError(exception);
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#clear()
     */
    public void clear() {
        // Both sides are cleared, so the combined counts drop to whatever each side keeps after
        // its own clear.
        first.clear();
        second.clear();
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.AbstractErrorHandler#clear(boolean)
     */
    public void clear(final boolean force) {
        // The force flag is passed unchanged to both sides.
        first.clear(force);
        second.clear(force);
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#getErrorCount()
     */
    public int getErrorCount() {
        // Counts are added, so a handler added on both sides, as in add(h, h), is counted twice.
        return first.getErrorCount() + second.getErrorCount();
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#getWarningCount()
     */
    public int getWarningCount() {
        return first.getWarningCount() + second.getWarningCount();
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#getErrorAndWarningCount()
     */
    public int getErrorAndWarningCount() {
        // The total comes from each side's own combined count, not from adding this pair's error
        // and warning counts.
        return first.getErrorAndWarningCount() + second.getErrorAndWarningCount();
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#getAllErrorsAndWarnings()
     */
    public List<BuilderError> getAllErrorsAndWarnings() {
        // A new list is built on each call. first's entries come before second's.
        final List<BuilderError> errors = new ArrayList<BuilderError>();
        errors.addAll(first.getAllErrorsAndWarnings());
        errors.addAll(second.getAllErrorsAndWarnings());

        return errors;
    }

    /*
     * (non-Javadoc)
     * @see ch.e2e.builder.base.error.BuilderErrorHandler#hasFatalErrors()
     */
    public boolean hasFatalErrors() {
        // The || short-circuits, so second is not asked when first already reports a fatal error.
        return first.hasFatalErrors() || second.hasFatalErrors();
    }

}
