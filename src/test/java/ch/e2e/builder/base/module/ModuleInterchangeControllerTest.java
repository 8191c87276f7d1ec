/*
 * Checks that the shared controller passes a fired action only to the listeners registered under
 * that action's name, in the order they were registered.
 */
package ch.e2e.builder.base.module;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ModuleInterchangeControllerTest {

	@Test
	void actionsReachEveryListenerOfTheirNameInOrder() {
		List<String> calls = new ArrayList<>();
		ModuleInterchangeController controller = ModuleInterchangeController.getInstance();
		for (String listener : new String[] {"first", "second"}) {
			// Both listeners are bound to open.model, so the close.model action reaches neither
			// and only two calls are recorded.
			controller.registerModuleInterchangeActionListener(new ModuleInterchangeActionListener("open.model") {
				@Override
				public void doAction(ModuleInterchangeAction action) {
					calls.add(listener + ":" + action.getName());
				}
			});
		}
		controller.fireModuleInterchangeAction(new ModuleInterchangeAction("close.model"));
		controller.fireModuleInterchangeAction(new ModuleInterchangeAction("open.model"));
		assertEquals(List.of("first:open.model", "second:open.model"), calls);
	}
}
