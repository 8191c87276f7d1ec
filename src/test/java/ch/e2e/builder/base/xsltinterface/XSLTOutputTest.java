/*
 * Tests XSLTOutput, through which stylesheets report messages. Each report goes to an
 * XSLTErrorHandler for counting and is fired as an event for the message view. A listener
 * registered once collects every fired event in a shared static list. The list and the global
 * handler are reset before each test, so counts start at zero. The tests cover each message kind,
 * dispatch by type name, suppression of repeats, and task handlers that collect errors without
 * firing events.
 */
package ch.e2e.builder.base.xsltinterface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.e2e.builder.base.error.XSLTError;
import ch.e2e.builder.base.error.XSLTErrorHandler;
import ch.e2e.builder.base.error.XSLTFatalError;
import ch.e2e.builder.base.error.XSLTWarning;
import ch.e2e.builder.base.message.SendErrorEvent;
import ch.e2e.builder.base.message.SendFatalErrorEvent;
import ch.e2e.builder.base.message.SendMessageEvent;
import ch.e2e.builder.base.message.SendWarningEvent;
import ch.e2e.builder.base.resource.E2EBuilderTranslator;
import ch.e2e.event.EventController;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class XSLTOutputTest {

    private static final List<EventObject> events = new ArrayList<>();

    @BeforeAll
    static void listen() {
        // Registers the test bundle for the module, which supplies the message texts expected
        // below.
        E2EBuilderTranslator.addTranslations(XSLTOutput.getModuleName(), new String[] {"ch.e2e.builder.base.test.module"});
        EventController.addListener(events::add);
    }

    @BeforeEach
    void reset() {
        // The global handler is a singleton, so without this its counts would carry over between
        // tests.
        XSLTErrorHandler.getInstance().reset();
        events.clear();
    }

    /**
     * The cast also holds for warning and error events, since they are read through the same type
     * below.
     */
    private static String text(int event) {
        return ((SendMessageEvent) events.get(event)).getMessage().getMessage();
    }

    @Test
    void stylesheetMessagesReachTheErrorHandlerAndTheMessageView() {
        XSLTOutput.info("test.xslt", "a;b");
        XSLTOutput.warning("test.xslt", "Model::A", "a;b");
        XSLTOutput.error("test.xslt", "Model::B", "a;b");
        XSLTOutput.fatalError("test.xslt", "Model::C", "a;b");
        XSLTOutput.wsdlImportWarning("test.xslt", "Service.wsdl", "a;b");
        XSLTOutput.wsdlImportError("test.xslt", "Service.wsdl", "a;b");

        // One event per call, in call order; the WSDL import variants fire the same event types as
        // plain warnings and errors.
        assertEquals(List.of(SendMessageEvent.class, SendWarningEvent.class, SendErrorEvent.class, SendFatalErrorEvent.class,
            SendWarningEvent.class, SendErrorEvent.class), events.stream().map(Object::getClass).toList());
        assertTrue(text(0).endsWith(" Unknown a in b"), text(0));
        // Error texts are wrapped in brackets, and WSDL import errors are also prefixed with the
        // WSDL file name.
        assertTrue(text(2).endsWith(" [Unknown a in b]"), text(2));
        assertTrue(text(5).endsWith(" Service.wsdl: [Unknown a in b]"), text(5));
        assertEquals(XSLTOutput.getMessgeView(), ((SendMessageEvent) events.get(2)).getMessageView());

        XSLTErrorHandler handler = XSLTErrorHandler.getInstance();
        // The two warnings are the plain one and the WSDL one; the three errors are error, fatal
        // error and WSDL error, so a fatal error counts as an error and info counts as neither.
        assertEquals(2, handler.getWarningCount());
        assertEquals(3, handler.getErrorCount());
        assertEquals(handler.getErrors().get(0), ((SendErrorEvent) events.get(2)).getError());
    }

    @Test
    void sendMessageDispatchesByType() {
        String[] types = {"info", "wsdl.import.info", "warning", "wsdl.import.warning", "error", "wsdl.import.error", "fatalError", "unknown"};
        for (String type : types) {
            XSLTOutput.sendMessage("test." + type, type, "Model::A", "a;b");
        }
        // Eight types give seven events, because "unknown" fires nothing; both info types fire
        // plain messages.
        assertEquals(List.of(SendMessageEvent.class, SendMessageEvent.class, SendWarningEvent.class, SendWarningEvent.class,
            SendErrorEvent.class, SendErrorEvent.class, SendFatalErrorEvent.class), events.stream().map(Object::getClass).toList());
        XSLTErrorHandler handler = XSLTErrorHandler.getInstance();
        // Only five entries, because info messages don't reach the handler.
        assertEquals(List.of(XSLTWarning.class, XSLTWarning.class, XSLTError.class, XSLTError.class, XSLTFatalError.class),
            handler.getAllErrorsAndWarnings().stream().map(Object::getClass).toList());
    }

    @Test
    void aRepeatedErrorIsShownOnce() {
        XSLTOutput.error("test.xslt", "Model::B", "a;b");
        // Same file, element and text as the line above, so it is neither shown again nor counted
        // again.
        XSLTOutput.error("test.xslt", "Model::B", "a;b");
        assertEquals(1, events.size());
        assertEquals(1, XSLTErrorHandler.getInstance().getErrorCount());
    }

    @Test
    void aTaskCollectsItsOwnErrorsWithoutEvents() {
        XSLTErrorHandler task = XSLTOutput.addXsltErrorHandler("task-1");
        // Adding an existing task ID returns the handler already registered for it.
        assertSame(task, XSLTOutput.addXsltErrorHandler("task-1"));
        // With a task ID, the error goes only to that task's handler and no event is fired.
        XSLTOutput.error("test.xslt", "Model::B", "a;b", "task-1");
        XSLTOutput.sendMessage("test.xslt", "warning", "Model::B", "a;b", "task-1");
        assertEquals(2, task.getErrorAndWarningCount());
        assertEquals(0, XSLTErrorHandler.getInstance().getErrorAndWarningCount());
        assertTrue(events.isEmpty());

        XSLTOutput.removeXsltErorHandler("task-1");
        // With the task handler removed, the error falls back to the global handler, and the test
        // still expects no event.
        XSLTOutput.error("test.xslt", "Model::B", "a;b", "task-1");
        assertEquals(1, XSLTErrorHandler.getInstance().getErrorCount());
        // The removed handler keeps what it had already collected.
        assertEquals(2, task.getErrorAndWarningCount());
        assertTrue(events.isEmpty());
    }
}
