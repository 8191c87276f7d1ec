/*
 * Singleton registry that maps names to listeners and sends each module interchange action to the
 * listener stored under the action's name. Registering another listener with a name already in use
 * wraps the old and new listeners in a multicaster. As a result, every listener for that name runs
 * in the order it was registered.
 */
package ch.e2e.builder.base.module;

import java.util.HashMap;

public class ModuleInterchangeController {
	
	private static ModuleInterchangeController controller;
	private HashMap<String, ModuleInterchangeActionListener> interchangeListeners = new HashMap<String, ModuleInterchangeActionListener>();

	private ModuleInterchangeController() {
	}
	
	public static ModuleInterchangeController getInstance() {
		if (controller == null) {
			controller = new ModuleInterchangeController();
		}
		return controller;
	}
	
	public void registerModuleInterchangeActionListener(ModuleInterchangeActionListener listener) {
		ModuleInterchangeActionListener oldListener = interchangeListeners.get(listener.getName());

		// On the first registration oldListener is null, so the listener itself is stored; later
		// ones are chained after it.
		listener = ModuleInterchangeActionMulticaster.addListener(oldListener, listener);
		
		interchangeListeners.put(listener.getName(), listener);			
	}

	public void fireModuleInterchangeAction(ModuleInterchangeAction action) {
		ModuleInterchangeActionListener listener = interchangeListeners.get(action.getName());
		
		// An action whose name has no registered listener is dropped without any effect.
		if (listener != null) {
			listener.doAction(action);
		}
	}
}
