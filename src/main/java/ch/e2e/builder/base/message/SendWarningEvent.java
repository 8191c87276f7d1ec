/*
 * Warning events built on SendErrorEvent: each constructor ends in a superclass constructor, and
 * those taking a code or a BuilderWarning hand the label "warning" along with the module name and
 * message view.
 */
package ch.e2e.builder.base.message;

import ch.e2e.builder.base.error.BuilderWarning;

import java.util.Map;

public class SendWarningEvent extends SendErrorEvent {
   
	public static final long	serialVersionUID	= 1L;

	public SendWarningEvent(Object src, String code) {
		// With only a code given, parameters, module name and message view are all passed as null.
		this(src, code, null, null, null);
	}
	
	public SendWarningEvent(Object src, BuilderWarning warning, String moduleName, String messageView) {
		super(src, warning, "warning", moduleName, messageView);		
	}
	
	public SendWarningEvent(Object src, String code, Map<String, String> parameter) {
		this(src, code, parameter, null, null);
	}
	
	public SendWarningEvent(Object src, String code, Map<String, String> parameter, String moduleName, String messageView) {
		super(src, new E2EBuilderMessage(src, code, parameter, "warning", moduleName), messageView);		
	}
	
	/**
	 * The message goes through unchanged, so its label is whatever its creator gave it.
	 */
	public SendWarningEvent(Object src, E2EBuilderMessage message, String messageView) {
		super(src, message, messageView);		
	}
}
