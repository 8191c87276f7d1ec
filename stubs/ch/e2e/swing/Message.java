/*
 * Stand-in for the maker's common library class ch.e2e.swing.Message, which can't be had:
 * a message for the message view with its code, group, parameters and type.
 */
package ch.e2e.swing;

import ch.e2e.util.StringTools;

import java.util.Map;

public class Message {

    private final String code;
    private final Map<String, String> parameter;
    private final MessageType type;
    private MessageGroup group;

    public Message(String code, MessageGroup group, Map<String, String> parameter, MessageType type) {
        this.code = code;
        this.group = group;
        this.parameter = parameter;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setGroup(MessageGroup group) {
        this.group = group;
    }

    /**
     * Fills the template's ${key} placeholders with the message parameters.
     */
    protected String getParameterizedMessage(String template) {
        return parameter == null ? template : StringTools.replaceProperties(template, parameter);
    }
}
