/*
 * Import error message whose prefix adds the XSLT error's location after the date, followed by a
 * colon.
 */
package ch.e2e.builder.base.message;

import ch.e2e.builder.base.error.AbstractXSLTError;

public class ImportErrorMessage extends E2EBuilderErrorMessage 
{
	public ImportErrorMessage (Object source, AbstractXSLTError error, String type, String module)
	{
		super(source, error, type, module);
	}

	
	protected String getMessagePrefix ()
	{
		// The cast holds because the constructor accepts only AbstractXSLTError.
		return super.getMessagePrefix() + ((AbstractXSLTError) getError()).getLocation() + ": ";
	}
	
}
