/*
 * Builder message tied to a module, which scopes both translation lookups and the message type;
 * the date stamp prefixes the output. getMessage translates code plus ".short", falling back to
 * the bare code. getParameterizedMessage then looks the result up again as a key before the
 * superclass fills in parameters. When the source is an XSLTAction, the message is put into a
 * group pooled by module, action name and group type, and an XSLT group is also given the action.
 */
package ch.e2e.builder.base.message;

import ch.e2e.builder.base.resource.E2EBuilderTranslator;
import ch.e2e.builder.base.xsltinterface.XSLTAction;
import ch.e2e.swing.Message;
import ch.e2e.swing.MessageGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class E2EBuilderMessage extends Message 
{
	private static SimpleDateFormat dateFormatter = new SimpleDateFormat ("dd.MM.yyyy HH:mm:ss ");
	
	private String module;
	private Date date;
	
	public E2EBuilderMessage (Object source, String code, String module)
	{
		this (source, code, new HashMap<String, String>(), null, module);
	}


	public E2EBuilderMessage (Object source, String code, Map<String, String> parameter, String type, String module)
	{
		this (source, code, null, parameter, type, module);
	}


	public E2EBuilderMessage (Object source, String code, MessageGroup group, Map<String, String> parameter, String type, String module)
	{
		super (code, group, parameter, MessageTypesPool.getMessageType(module, type));
		this.module = module;
		// Defaults to creation time; a subclass may replace it through setDate.
		date = new Date();
		if (source instanceof XSLTAction)
		{
			XSLTAction xsltAction = (XSLTAction)source;
			MessageGroup messageGroup = MessageGroupsPool.getInstance().getMessageGroup(module, xsltAction.getName(), xsltAction.getMessageGroupType());
			setGroup (messageGroup);
			if (messageGroup instanceof XSLTMessageGroup)
			{
				((XSLTMessageGroup)messageGroup).setXSLTAction(xsltAction);
			}
		}
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	protected String getMessagePrefix ()
	{
		return dateFormatter.format(date);
	}

	public String getMessage () 
	{
		return getMessagePrefix() + getParameterizedMessage(E2EBuilderTranslator.getModuleTranslation(module, getCode() + ".short", getCode ()));
	}
	
	@Override
	protected String getParameterizedMessage (String message)
	{
		// The text serves as its own key and fallback, so text without a translation passes
		// through unchanged.
		message = E2EBuilderTranslator.getModuleTranslation(module, message, message);
		return super.getParameterizedMessage(message);
	}
	
	public String getModule ()
	{
		return module;
	}
}
