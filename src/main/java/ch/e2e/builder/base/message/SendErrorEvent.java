/*
 * Send-message event preset to the ERROR type. Code-based constructors pass a code and parameters
 * on to SendMessageEvent. BuilderError constructors instead build an E2EBuilderErrorMessage and
 * keep the error for getError. The code-based constructors and the one taking a ready message
 * leave the error null.
 */
package ch.e2e.builder.base.message;

import ch.e2e.builder.base.error.BuilderError;

import java.util.Map;

public class SendErrorEvent extends SendMessageEvent
{
	public static final long serialVersionUID = 1L;
	
	private BuilderError error;
	
	
	public SendErrorEvent (Object source, String code)
	{
		// Parameters, module and view all default to null.
		this (source, code, null, MessageTypes.ERROR, null, null);
	}
	
	public SendErrorEvent (Object source, String code, Map<String, String> parameter)
	{
		this (source, code, parameter, MessageTypes.ERROR, null, null);
	}
	
	public SendErrorEvent  (Object source, String code, Map<String, String> parameter,  String moduleName, String messageView)
	{
		this (source, code, parameter, MessageTypes.ERROR, moduleName, messageView);
	}
	
	/**
	 * Protected so that subclasses can choose a type other than ERROR.
	 */
	protected SendErrorEvent  (Object source, String code, Map<String, String> parameter, String type,  String moduleName, String messageView)
	{
		super (source, code, parameter, type, moduleName, messageView);
	}
	
	public SendErrorEvent (Object source, BuilderError error, String moduleName, String messageView)
	{
		this (source, error, MessageTypes.ERROR, moduleName, messageView);
	}
	
	public SendErrorEvent (Object source, E2EBuilderMessage message, String messageView)
	{
		super (source, message, messageView);
	}
	
	protected SendErrorEvent (Object source, BuilderError error, String type, String moduleName, String messageView)
	{
		// The message gets the same source, so an XSLTAction source also sets its message group.
		super (source, new E2EBuilderErrorMessage(source, error, type, moduleName), messageView);
		this.error = error;
	}

	public BuilderError getError ()
	{
		return error;
	}
	
}
