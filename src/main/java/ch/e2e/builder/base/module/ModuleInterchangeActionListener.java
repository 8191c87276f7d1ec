/*
 * Base for listeners that react to a ModuleInterchangeAction. The name given at construction is
 * the key under which the controller stores the listener and matches actions to it.
 */
package ch.e2e.builder.base.module;

import java.util.EventListener;

public abstract class ModuleInterchangeActionListener implements EventListener {
	
	private String name;

	protected ModuleInterchangeActionListener(String name) {
		this.name = name;
	}
	
	public abstract void doAction(ModuleInterchangeAction action);
	
	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
}
