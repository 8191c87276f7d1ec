package ch.e2e.builder.base.io;

import org.w3c.dom.Element;

/**
 * <p>
 * UniqueIdExtender is implemented by classes that are able to add additional
 * information to unique-id nodes (like path information).
 * <p>
 * These additional data will be included in the UniqueIds document.
 */
public interface UniqueIdExtender
{
	public void readExtendedInfo (Element idElement);
	
	public void extendUniqueIdElement (Element idElement);
}
