/*
 * Exercises the error handlers that collect warnings, errors and fatal errors from stylesheet
 * runs, XML parsers and plain exceptions. Each test feeds entries into one or more handlers and
 * checks duplicate suppression, counts by kind, the overall error type, and the XML log that
 * serialize writes and that a new handler on the same file reads back. Handlers can be combined
 * through the multicaster or copied into one another with addTo. The tests share only a temporary
 * folder, apart from one call that resets the shared XSLTErrorHandler instance.
 */
package ch.e2e.builder.base.error;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

class ErrorLogTest {

    @TempDir
    Path dir;

    /** An error log as a caller of the library writes one. */
    static class LogHandler extends AbstractErrorHandler {
        /**
         * Building a handler on a log file that already exists loads its entries, which the
         * read-back checks below rely on.
         */
        LogHandler(File logfile) {
            super(logfile);
        }
    }

    private static SAXParseException parserException(String message, int line) {
        return new SAXParseException(message, null, "model.xml", line, 3);
    }

    /**
     * Warnings built with the same code carry equal parameters and location, so the duplicate
     * checks treat them as one entry.
     */
    private static XSLTWarning warning(String code) {
        return new XSLTWarning(code, new HashMap<>(Map.of("0", "a")), "Model::A");
    }

    @Test
    void collectedEntriesAreWrittenToTheLogAndReadBack() throws Exception {
        // The logs subfolder does not exist yet, so writing the log must create it.
        File log = dir.resolve("logs/errors.xml").toFile();
        LogHandler handler = new LogHandler(log);
        handler.warning(warning("w.code"));
        handler.error(new XSLTError("e.code", new HashMap<>(Map.of("0", "b", "1", "c")), "Model::B", "<b/>"));
        handler.fatalError(new XSLTFatalError("f.code", new HashMap<>(), "Model::C"));
        // A plain exception is accepted as an error alongside the XSLT entry types.
        handler.error(new IllegalStateException("broken"));
        handler.fatalError(new MergerMissingDefinitionFatalError("Order"));
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        // The handler also serves as the SAX error handler, so the malformed document is reported
        // through it before the parser throws, and that report becomes one more entry.
        builder.setErrorHandler(handler);
        assertThrows(SAXParseException.class, () -> builder.parse(new InputSource(new StringReader("<a><b></a>"))));
        handler.warning(parserException("careful", 1));
        handler.error(parserException("invalid", 1));
        handler.error(parserException("invalid", 2));
        // Trace of the count: warning, XSLT error, XSLT fatal error, exception, merger fatal
        // error, the parser's own report and three parse exceptions make the nine entries checked
        // below.
        handler.serialize(false);

        LogHandler readBack = new LogHandler(log);

        List<BuilderError> written = handler.getAllErrorsAndWarnings();
        List<BuilderError> read = readBack.getAllErrorsAndWarnings();
        assertEquals(9, written.size());
        // The round trip through the file keeps order, equality, the concrete class and the
        // parameters of every entry.
        assertEquals(written, read);
        for (int i = 0; i < written.size(); i++) {
            assertSame(written.get(i).getClass(), read.get(i).getClass());
            assertEquals(written.get(i).getParameter(), read.get(i).getParameter());
        }
        // The first entry of getErrors here is the XSLT error, so its location and original
        // element must also survive the file.
        XSLTError error = (XSLTError) readBack.getErrors().get(0);
        assertEquals("Model::B", error.getLocation());
        assertEquals("<b/>", error.getOriginalElement());
        // The counts of the read-back handler are recalculated before the fatal flag is queried.
        readBack.evaluateErrorAndWarningCount();
        assertTrue(readBack.hasFatalErrors());
        // Removing one error leaves eight of the nine entries.
        readBack.removeError(readBack.getErrors().get(3));
        assertEquals(8, readBack.getErrorAndWarningCount());
    }

    @Test
    void equalEntriesAreKeptOnceAndCountedByKind() {
        XSLTErrorHandler handler = new XSLTErrorHandler();
        // A handler with no entries reports UNDEFINED; NO_ERRORS_AND_WARNINGS only appears after a
        // serialize, as the next test shows.
        assertEquals(BuilderErrorHandler.UNDEFINED, handler.getErrorType());
        // Adding returns the stored entry, while an equal second warning returns null and is not
        // stored again.
        assertNotNull(handler.warning(warning("w")));
        assertNull(handler.warning(warning("w")));
        assertFalse(handler.hasErrors());
        // Warnings alone move the type to WARNINGS without counting as errors.
        assertEquals(BuilderErrorHandler.WARNINGS, handler.getErrorType());

        XSLTError error = new XSLTError("e", new HashMap<>(), "Model::A");
        assertSame(error, handler.error(error));
        // Same code, parameters and location make a duplicate; only the location differs in the
        // next call, so that one is stored.
        assertNull(handler.error(new XSLTError("e", new HashMap<>(), "Model::A")));
        assertNotNull(handler.error(new XSLTError("e", new HashMap<>(), "Model::B")));
        assertTrue(handler.hasErrors());
        assertFalse(handler.hasFatalErrors());

        XSLTFatalError fatal = new XSLTFatalError("f", new HashMap<>(), "Model::A");
        handler.fatalError(fatal);
        assertTrue(handler.hasFatalErrors());
        // Two stored XSLT errors plus the fatal error give three errors, the single warning gives
        // one, four in all.
        assertEquals(3, handler.getErrorCount());
        assertEquals(1, handler.getWarningCount());
        assertEquals(4, handler.getErrorAndWarningCount());
        // getError indexes fatal errors first, then errors in the order they were added, then
        // warnings; index 4 lies past the end and yields an empty string instead of an exception.
        assertSame(fatal, handler.getError(0));
        assertSame(error, handler.getError(1));
        assertEquals("w", ((BuilderError) handler.getError(3)).getCode());
        assertEquals("", handler.getError(4));

        handler.removeError(error);
        assertEquals(2, handler.getErrorCount());
        // Removing the only fatal error clears the fatal flag, and removing the remaining error
        // clears hasErrors.
        handler.removeError(fatal);
        assertFalse(handler.hasFatalErrors());
        handler.removeError(handler.getErrors().get(0));
        assertFalse(handler.hasErrors());
        // A null parameter map is accepted; its parameters differ from the stored warning's, so it
        // is not a duplicate and is returned.
        assertNotNull(handler.warning(new XSLTWarning("w", null, "Model::A")));

        // Handlers work as hash-set members, and two separate handlers with the same empty content
        // are not equal.
        assertTrue(new HashSet<>(List.of(handler)).contains(handler));
        assertNotEquals(handler, new XSLTErrorHandler());
    }

    @Test
    void errorTypeFollowsTheLogFile() throws Exception {
        File log = dir.resolve("errors.xml").toFile();
        LogHandler handler = new LogHandler(log);
        assertEquals(BuilderErrorHandler.UNDEFINED, handler.getErrorType());
        // With true an empty handler still writes a log and the type becomes
        // NO_ERRORS_AND_WARNINGS; with false and no entries the file is removed and the type goes
        // back to UNDEFINED.
        handler.serialize(true);
        assertTrue(log.exists());
        assertEquals(BuilderErrorHandler.NO_ERRORS_AND_WARNINGS, handler.getErrorType());
        handler.serialize(false);
        assertFalse(log.exists());
        assertEquals(BuilderErrorHandler.UNDEFINED, handler.getErrorType());

        // Resetting the shared instance returns its type to UNDEFINED whatever was added to it
        // before.
        XSLTErrorHandler.getInstance().reset();
        assertEquals(BuilderErrorHandler.UNDEFINED, XSLTErrorHandler.getInstance().getErrorType());
    }

    @Test
    void clearDeletesTheLogAndAnUnreadableLogIsDropped() throws Exception {
        File log = dir.resolve("errors.xml").toFile();
        LogHandler handler = new LogHandler(log);
        handler.warning(warning("w"));
        handler.serialize(false);
        // A handler reading a log that holds only a warning reports no errors.
        LogHandler warned = new LogHandler(log);
        warned.evaluateErrorAndWarningCount();
        assertFalse(warned.hasErrors());
        // clear drops the entries and deletes the log file.
        handler.clear();
        assertFalse(log.exists());
        assertEquals(0, handler.getErrorAndWarningCount());

        // A truncated document cannot be parsed: the constructor starts with no entries and
        // deletes the file.
        Files.writeString(log.toPath(), "<Errorlist><Error");
        LogHandler broken = new LogHandler(log);
        assertEquals(0, broken.getErrorAndWarningCount());
        assertFalse(log.exists());
    }

    @Test
    void multicasterAndAddToHandEntriesOn() {
        LogHandler first = new LogHandler(dir.resolve("first.xml").toFile());
        LogHandler second = new LogHandler(dir.resolve("second.xml").toFile());
        // Adding null to a handler returns that handler itself, so no multicaster is built.
        AbstractErrorHandler both = ErrorHandlerMulticaster.add(first, second);
        assertSame(first, ErrorHandlerMulticaster.add(first, null));

        both.warning(warning("w"));
        both.error(new RuntimeException("failed"));
        assertEquals(2, first.getErrorAndWarningCount());
        // Each handler received the warning and the exception, two entries apiece, and the
        // multicaster's count adds them up to four.
        assertEquals(4, both.getErrorAndWarningCount());
        // Removing one side of a pair gives back the other handler itself.
        assertSame(second, ErrorHandlerMulticaster.remove(both, first));

        LogHandler target = new LogHandler(dir.resolve("target.xml").toFile());
        target.warning(warning("w"));
        first.fatalError(new MergerMissingDefinitionFatalError("Order"));
        // first holds the warning, the exception and the fatal error; the warning equals target's
        // own and is kept once, so target ends with 1 + 2 = 3 entries and the fatal flag.
        first.addTo(target);
        assertEquals(3, target.getErrorAndWarningCount());
        assertTrue(target.hasFatalErrors());
    }
}
