/*
 * Describes an action by its name and its message group class.
 */
package ch.e2e.builder.base.xsltinterface;

public interface XSLTAction
{
	String getName();

	Class getMessageGroupType();
}
