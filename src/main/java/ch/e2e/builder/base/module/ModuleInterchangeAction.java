/*
 * Wraps one name, set by the constructor and read back through the only getter.
 */
package ch.e2e.builder.base.module;

public class ModuleInterchangeAction {

	private String name;

	public ModuleInterchangeAction(String name) {
		this.name = name;
	}

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
}
