/*
 * Contract for a project value that can write itself as a DOM element and expose its entries.
 */
package ch.e2e.builder.base.project;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface ComplexProjectValue {

	Element toElement(Document document);

	ProjectEntry[] getProjectEntries();

}
