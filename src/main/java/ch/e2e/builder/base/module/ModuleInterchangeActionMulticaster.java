/*
 * Listener that joins two listeners so both receive the same action, first and then second.
 * Repeated addListener calls nest these pairs into a chain.
 */
package ch.e2e.builder.base.module;

public class ModuleInterchangeActionMulticaster extends ModuleInterchangeActionListener {

	private ModuleInterchangeActionListener first;
	private ModuleInterchangeActionListener second;

	public ModuleInterchangeActionMulticaster(ModuleInterchangeActionListener first, ModuleInterchangeActionListener second) {
		// The pair takes the first listener's name, so it stays under the same key as the listener
		// it extends.
		super(first.getName());
		this.second = second;
		this.first = first;
	}

	/**
	 * If either side is null the other is returned unchanged, so two nulls give null; only two
	 * real listeners are wrapped in a new pair.
	 */
	public static ModuleInterchangeActionListener addListener(ModuleInterchangeActionListener first, ModuleInterchangeActionListener second) {
		ModuleInterchangeActionListener result;
		if (first == null) {
			result = second;
		}
		else if (second == null) {
			result = first;
		}
		else {
			result = new ModuleInterchangeActionMulticaster(first, second);
		}
		return result;
	}

	@Override
	public void doAction(ModuleInterchangeAction action) {
		first.doAction(action);
		second.doAction(action);
	}
}
