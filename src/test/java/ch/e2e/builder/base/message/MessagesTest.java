/*
 * Covers the message classes: texts looked up by code in a module's translations and filled from
 * parameters, the type names and colours of message kinds per module, message groups created for
 * transformation steps together with their details popup, and the module and view carried by
 * message events. The test module's translations are registered once before all tests, and its
 * bundle supplies the texts used here.
 */
package ch.e2e.builder.base.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import ch.e2e.builder.base.error.MergerMissingDefinitionFatalError;
import ch.e2e.builder.base.error.XSLTError;
import ch.e2e.builder.base.resource.E2EBuilderTranslator;
import ch.e2e.builder.base.xsltinterface.XSLTAction;
import ch.e2e.event.EventController;
import ch.e2e.resource.Properties;
import ch.e2e.swing.MessagePopupMenu;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JMenuItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MessagesTest {

    private static final String MODULE = "TestModule";

    /** A transformation step as the compiler defines one. */
    static class Step implements XSLTAction {
        @Override
        public String getName() {
            return "generate";
        }

        @Override
        public Class getMessageGroupType() {
            return Step.class;
        }
    }

    @BeforeAll
    static void registerModule() {
        E2EBuilderTranslator.addTranslations(MODULE, new String[] {"ch.e2e.builder.base.test.module"});
    }

    /**
     * Every message text starts with a timestamp in this pattern, twenty characters long, which is
     * why the tests compare the text from index 20.
     */
    private static String prefix(Date date) {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss ").format(date);
    }

    @Test
    void messageTextsAreTranslatedAndFilledIn() {
        E2EBuilderMessage message = new E2EBuilderMessage(this, "test.message", new HashMap<>(Map.of("name", "Ann")), MessageTypes.INFO, MODULE);
        String text = message.getMessage();
        // The name placeholder is filled from the parameter map; for a code without translation
        // the code itself becomes the text.
        assertEquals("Hello Ann", text.substring(20));
        assertEquals("unknown.code", new E2EBuilderMessage(this, "unknown.code", MODULE).getMessage().substring(20));

        MergerMissingDefinitionFatalError error = new MergerMissingDefinitionFatalError("Order");
        E2EBuilderErrorMessage errorMessage = new E2EBuilderErrorMessage(this, error, MessageTypes.FATAL_ERROR, MODULE);
        // The timestamp comes from the error's own time, and the module's error pattern wraps the
        // text in brackets; with a null module the base pattern is used and the brackets are
        // absent.
        assertEquals(prefix(new Date(error.getTime())) + "[Missing definition for Order]", errorMessage.getMessage());
        assertEquals("Missing definition for Order", new E2EBuilderErrorMessage(this, error, MessageTypes.FATAL_ERROR, null).getMessage().substring(20));
        assertEquals("[Missing definition for Order]", errorMessage.getErrorMessage());

        XSLTError located = new XSLTError("test.message", new HashMap<>(Map.of("name", "Bob")), "Model::Order");
        // Import error messages put the location and a colon before the bracketed text.
        assertEquals("Model::Order: [Hello Bob]", new ImportErrorMessage(this, located, MessageTypes.ERROR, MODULE).getMessage().substring(20));
    }

    @Test
    void messageTypesComeFromTheDefaultsAndTheModule() {
        // Without a module, or for a module without registered types, the default kinds apply;
        // unknown and null kinds fall back to default.
        assertEquals("error", MessageTypesPool.getMessageType(null, MessageTypes.ERROR).type);
        assertEquals(new Color(0xCC0000), MessageTypesPool.getMessageType(null, MessageTypes.ERROR).foreground);
        assertEquals("fatalerror", MessageTypesPool.getMessageType("Other", MessageTypes.FATAL_ERROR).type);
        assertEquals("default", MessageTypesPool.getMessageType(null, "unknown").type);
        assertEquals("default", MessageTypesPool.getMessageType(null, null).type);

        // The registered properties override this module's colours and add the note kind, while
        // other kinds such as warning keep the defaults and other modules still do not know note.
        MessageTypesPool.registerMessageTypes(MODULE, new Properties("ch.e2e.builder.base.test.messagetypes", getClass().getClassLoader()));
        assertEquals(new Color(0x00FF00), MessageTypesPool.getMessageType(MODULE, MessageTypes.ERROR).foreground);
        assertEquals(new Color(0xFFFF00), MessageTypesPool.getMessageType(MODULE, "note").background);
        assertEquals("warning", MessageTypesPool.getMessageType(MODULE, MessageTypes.WARNING).type);
        assertEquals("default", MessageTypesPool.getMessageType("Other", "note").type);
    }

    @Test
    void xsltMessagesGetTheGroupOfTheirStepAndADetailsPopup() {
        // Constructing an error message from the step then creates an XSLTMessageGroup under the
        // module and the step's name.
        MessageGroupsPool.getInstance().registerMessageGroup(MODULE, Step.class, XSLTMessageGroup.class);
        Step step = new Step();
        E2EBuilderErrorMessage message = new E2EBuilderErrorMessage(step, new XSLTError("e", new HashMap<>(), "Model::A"), MessageTypes.ERROR, MODULE);

        // A second lookup gives back the same group, and a different module has none.
        XSLTMessageGroup group = assertInstanceOf(XSLTMessageGroup.class, MessageGroupsPool.getInstance().getMessageGroup(MODULE, "generate", Step.class));
        assertSame(step, group.getXSLTAction());
        assertSame(group, MessageGroupsPool.getInstance().getMessageGroup(MODULE, "generate", Step.class));
        assertNull(MessageGroupsPool.getInstance().getMessageGroup("Other", "generate", Step.class));
        // A plain message from the same step gets no popup.
        assertNull(group.getMessagePopup(new E2EBuilderMessage(step, "info", MODULE)));

        List<EventObject> events = new ArrayList<>();
        // Nothing removes this listener from the global controller, so the test looks only at the
        // last event.
        EventController.addListener(events::add);
        MessagePopupMenu popup = group.getMessagePopup(message);
        popup.setMessage(message);
        JMenuItem details = (JMenuItem) popup.getComponent(0);
        assertEquals("Details", details.getText());
        // Clicking Details fires a ShowMessageDetailsEvent with the group as source and the
        // message as payload.
        details.doClick();
        ShowMessageDetailsEvent event = assertInstanceOf(ShowMessageDetailsEvent.class, events.get(events.size() - 1));
        assertSame(message, event.getErrorMessage());
        assertSame(group, event.getSource());
    }

    @Test
    void eventsCarryTheirMessageTypeModuleAndView() {
        // A null module falls back to APPLICATION, both for the message's module and for the view.
        SendMessageEvent typed = new SendMessageEvent(this, "c", null, MessageTypes.WARNING);
        assertEquals(MessageTypes.APPLICATION, typed.getMessage().getModule());
        assertEquals(MessageTypes.APPLICATION, typed.getMessageView());
        assertEquals(MessageTypes.APPLICATION, new SendStatusEvent(this, "c").getMessage().getModule());

        // An explicit module and view are kept as given.
        SendWarningEvent warning = new SendWarningEvent(this, "c", null, MODULE, "Build");
        assertEquals(MODULE, warning.getMessage().getModule());
        assertEquals("Build", warning.getMessageView());
        XSLTError error = new XSLTError("e", new HashMap<>(), "Model::A");
        // An error event keeps the error itself and wraps it in an error message.
        SendErrorEvent errorEvent = new SendErrorEvent(this, error, MODULE, null);
        assertSame(error, errorEvent.getError());
        assertInstanceOf(E2EBuilderErrorMessage.class, errorEvent.getMessage());
        assertEquals("e", new SendFatalErrorEvent(this, "e").getMessage().getCode());
    }
}
