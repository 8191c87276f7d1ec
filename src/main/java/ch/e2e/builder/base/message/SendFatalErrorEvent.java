/*
 * Event for a fatal error. Every constructor hands its arguments to SendErrorEvent with the
 * message type fixed to "fatalerror". The message comes either from a code with optional
 * parameters or from a BuilderFatalError.
 */
package ch.e2e.builder.base.message;

import ch.e2e.builder.base.error.BuilderFatalError;

import java.util.Map;

public class SendFatalErrorEvent extends SendErrorEvent {
   
	public static final long	serialVersionUID	= 1L;

	public SendFatalErrorEvent(Object src, String code) {
		// The code-only form passes null for the parameters, the module name and the view.
		this(src, code, null, null, null);
	}
	
	public SendFatalErrorEvent(Object src, String code, Map<String, String> parameter) {
		this(src, code, parameter, null, null);
	}

	public SendFatalErrorEvent(Object src, String code, Map<String, String> parameter, String moduleName, String messageView) {
		super(src, code, parameter, "fatalerror", moduleName, messageView);		
	}
	
	public SendFatalErrorEvent(Object src, BuilderFatalError error, String moduleName, String messageView) {
		super(src, error, "fatalerror", moduleName, messageView);
		
	}
}
