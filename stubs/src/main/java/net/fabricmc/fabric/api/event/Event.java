// Stand-in for Fabric API's Event, written for this project.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

/**
 * Listeners of one kind, in the order they were registered. {@link #invoker()} is one object of the
 * listener type that calls them all; it is rebuilt by the factory on every registration.
 */
public final class Event<T> {
    private final Class<T> type;
    private final Function<T[], T> invokerFactory;
    private final List<T> listeners = new ArrayList<>();
    private volatile T invoker;

    Event(Class<T> type, Function<T[], T> invokerFactory) {
        this.type = Objects.requireNonNull(type, "type");
        this.invokerFactory = Objects.requireNonNull(invokerFactory, "invokerFactory");
        rebuild();
    }

    /**
     * No phases here, unlike Fabric API: listeners run in registration order.
     */
    public synchronized void register(T listener) {
        listeners.add(Objects.requireNonNull(listener, "listener"));
        rebuild();
    }

    /** Calls the registered listeners (how their results combine is up to the event's factory). */
    public T invoker() {
        return invoker;
    }

    private void rebuild() {
        @SuppressWarnings("unchecked")
        T[] array = (T[]) Array.newInstance(type, listeners.size());
        invoker = invokerFactory.apply(listeners.toArray(array));
    }
}
