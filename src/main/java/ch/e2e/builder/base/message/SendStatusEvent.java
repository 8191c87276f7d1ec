/*
 * Status event that builds an "info" message for module "E2EBuilder" with the default view; the
 * two-argument form passes null parameters.
 */
package ch.e2e.builder.base.message;

import java.util.Map;

public class SendStatusEvent extends SendMessageEvent {

	public static final long	serialVersionUID	= 1L;

	public SendStatusEvent(Object src, String code, Map<String, String> parameter) {
		super(src, code, parameter);
	}
	
	public SendStatusEvent(Object src, String code) {
		super(src, code, null);
	}

}
