package ch.e2e.builder.base.message;

public interface MessageTypes
{
	/**
	 * Default application domain, for distinguishing the origin of
	 * a message
	 */
	public static final String APPLICATION = "E2EBuilder";
	
	public static final String ERROR = "error";
	public static final String WARNING = "warning";
	public static final String INFO = "info";
	public static final String FATAL_ERROR = "fatalerror";
}
