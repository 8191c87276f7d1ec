/*
 * Stand-in for the maker's common library class ch.e2e.swing.MessageGroup, which can't be had:
 * a named group of messages in the message view.
 */
package ch.e2e.swing;

public class MessageGroup {

    private final String name;

    public MessageGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * A plain group has no popup for its messages.
     */
    public MessagePopupMenu getMessagePopup(Message message) {
        return null;
    }
}
