/*
 * Event that carries one E2EBuilderMessage together with the name of the view that should show it.
 * The shorter constructors chain down to the six-argument one, filling in type "info" and module
 * "E2EBuilder" where these are not given. That constructor builds the message from the code and
 * parameters and passes it to the last constructor, which stores it with the view.
 */
package ch.e2e.builder.base.message;

import java.util.EventObject;
import java.util.Map;

public class SendMessageEvent extends EventObject {
   
	public static final long		serialVersionUID	= 1L;
	private E2EBuilderMessage		message;
	private String					messageView;
	
	public SendMessageEvent(Object src, String code, Map<String, String> parameter) {
		this(src, code, parameter, "info", "E2EBuilder", null);
	}

	public SendMessageEvent(Object src, String code, Map<String, String> parameter, String type) {
		this(src, code, parameter, type, "E2EBuilder", null);
	}
	
	/**
	 * With five arguments the last two are the module name and the view; only the four- and
	 * six-argument forms take a type.
	 */
	public SendMessageEvent(Object src, String code, Map<String, String> parameter, String moduleName, String messageView) {
		this(src, code, parameter, "info", moduleName, messageView);
	}

	public SendMessageEvent(Object src, String code, Map<String, String> parameter, String type, String moduleName, String messageView) {
		this(src, new E2EBuilderMessage(src, code, parameter, type, moduleName), messageView);
	}

	public SendMessageEvent(Object src, E2EBuilderMessage message, String messageView) {
		super(src);
		this.message = message;
		// A null view becomes "E2EBuilder", so getMessageView never returns null whichever
		// constructor was used.
		this.messageView = messageView == null ? "E2EBuilder" : messageView;
	}
	
	/**
	 * @return Returns the message.
	 */
	public E2EBuilderMessage getMessage() {
		return message;
	}

	/**
	 * @return Returns the messageView.
	 */
	public String getMessageView() {
		return messageView;
	}
}
