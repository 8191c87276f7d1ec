/*
 * Message group tied to an XSLTAction, whose name it reports as its own. Error messages get a
 * popup with a single Details item, while other messages get the popup that MessageGroup supplies.
 * Choosing Details fires a ShowMessageDetailsEvent through EventController, with this group as
 * source and the popup's current message.
 */
package ch.e2e.builder.base.message;

import ch.e2e.builder.base.xsltinterface.XSLTAction;
import ch.e2e.event.EventController;
import ch.e2e.swing.Message;
import ch.e2e.swing.MessageGroup;
import ch.e2e.swing.MessagePopupMenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

public class XSLTMessageGroup extends MessageGroup {
	
	private XSLTAction xsltAction;
	/**
	 * One popup instance is shared by all error messages of this group, and the message it acts on
	 * is read from the popup when the item is clicked.
	 */
	private MessagePopupMenu detailsPopup = new DetailsPopup();

	public XSLTMessageGroup(String name) {
		super(name);
	}
	
	public XSLTAction getXSLTAction() {
		return xsltAction;
	}

	public void setXSLTAction(XSLTAction xsltAction) {
		this.xsltAction = xsltAction;
	}

	/**
	 * The name is read from the action, so setXSLTAction must run before any call to getName.
	 */
	public String getName() {
		return xsltAction.getName();
	}

	public ActionListener getExecuteAction() {
		return null;
	}

	@Override
	public MessagePopupMenu getMessagePopup(Message message) {
		MessagePopupMenu result;
		if (message instanceof E2EBuilderErrorMessage) {
			result = detailsPopup;
		}
		else {
			result = super.getMessagePopup(message);
		}
		return result;
	}
	
	private class DetailsPopup extends MessagePopupMenu {
	
		protected void addItems() {
			JMenuItem details = new JMenuItem("Details");
			details.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The cast relies on getMessagePopup handing this popup out only for
					// E2EBuilderErrorMessage instances.
					EventController.fire(new ShowMessageDetailsEvent(XSLTMessageGroup.this, (E2EBuilderErrorMessage) DetailsPopup.this.getMessage()));			
				}
			});

			add(details);
		}
	}
}
