/*
 * Checked exception raised for an ID file of unknown or older version.
 */
package ch.e2e.builder.base.io;

public class WrongIDFileVersionException extends Exception
{
 
	public static final long serialVersionUID = 1L;
	
	
	public WrongIDFileVersionException()
	{
		super("The ID file has an unknown or older version.");
	}
}
