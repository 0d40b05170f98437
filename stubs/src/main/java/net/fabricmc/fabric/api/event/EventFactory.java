// Stand-in for Fabric API's EventFactory, written for this project.
package net.fabricmc.fabric.api.event;

import java.util.function.Function;

public final class EventFactory {
    private EventFactory() {
    }

    /**
     * An event whose invoker is made by {@code invokerFactory} from the array of listeners
     * registered so far (made again after each registration).
     */
    public static <T> Event<T> createArrayBacked(Class<T> type, Function<T[], T> invokerFactory) {
        return new Event<>(type, invokerFactory);
    }
}
