/*
 * Event asking for the details of one E2EBuilderErrorMessage to be shown; it holds only that
 * message beside the event source.
 */
package ch.e2e.builder.base.message;

import java.util.EventObject;

public class ShowMessageDetailsEvent extends EventObject {

	private E2EBuilderErrorMessage errorMessage;

	public ShowMessageDetailsEvent(Object source, E2EBuilderErrorMessage errorMessage) {
		super(source);
		this.errorMessage = errorMessage;
	}
	
	public E2EBuilderErrorMessage getErrorMessage() {
		return errorMessage;
	}
	
	
}
