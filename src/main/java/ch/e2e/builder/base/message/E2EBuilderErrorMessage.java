/*
 * Wraps a BuilderError as a builder message. The error's code and parameters feed the base
 * message, and its positive timestamp replaces the creation date. Its type code selects a second
 * translated template, which wraps the already parameterized text.
 */
package ch.e2e.builder.base.message;

import ch.e2e.builder.base.error.BuilderError;
import ch.e2e.builder.base.resource.E2EBuilderTranslator;
import ch.e2e.util.StringTools;

import java.util.Date;
import java.util.Map;

public class E2EBuilderErrorMessage extends E2EBuilderMessage
{
	private BuilderError error;
	

	public E2EBuilderErrorMessage (Object source, BuilderError error, String type, String module)
	{
		super(source, error.getCode(), error.getParameter(), type, module);
		this.error = error;
		// A time of zero or less keeps the creation date set by the superclass.
		if (error.getTime() > 0 )
		{
			setDate(new Date (error.getTime()));
		}
	} 

	
	@Override
	protected String getParameterizedMessage (String message)
	{
		message = super.getParameterizedMessage(message);
		Map<String,String> parameter = error.getTypeParameter();
		// The inner text becomes the message property for the outer type template.
		parameter.put("message",message);
		message = E2EBuilderTranslator.getModuleTranslation(this.getModule(),error.getTypeCode()+".short",message);
		message = StringTools.replaceProperties (message, parameter);
		return message;
	}
	
	public String getErrorMessage()
	{
		return getParameterizedMessage(E2EBuilderTranslator.getModuleTranslation(this.getModule(),this.getCode()+".short",this.getCode()));
	}

	public BuilderError getError ()
	{
		return error;
	}
	
}
