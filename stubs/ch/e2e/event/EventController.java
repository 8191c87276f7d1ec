/*
 * Stand-in for the maker's common library class ch.e2e.event.EventController, which can't be had:
 * hands each fired event, synchronously and in order of registration, to the registered listeners.
 */
package ch.e2e.event;

import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class EventController {

    private static final List<Consumer<EventObject>> LISTENERS = new CopyOnWriteArrayList<>();

    private EventController() {
    }

    public static void addListener(Consumer<EventObject> listener) {
        LISTENERS.add(listener);
    }

    public static void fire(EventObject event) {
        for (Consumer<EventObject> listener : LISTENERS) {
            listener.accept(event);
        }
    }
}
