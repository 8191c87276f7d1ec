/*
 * Stand-in for the maker's common library class ch.e2e.swing.MessagePopupMenu, which can't be had:
 * the popup menu of a message in the message view; subclasses add their items.
 */
package ch.e2e.swing;

import javax.swing.JPopupMenu;

public abstract class MessagePopupMenu extends JPopupMenu {

    private static final long serialVersionUID = 1L;

    private Message message;

    protected MessagePopupMenu() {
        addItems();
    }

    protected abstract void addItems();

    /**
     * Set by the message view to the message the popup is shown for.
     */
    public void setMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
