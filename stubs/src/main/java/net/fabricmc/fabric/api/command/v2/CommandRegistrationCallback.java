// Stand-in for Fabric API's CommandRegistrationCallback, written for this project.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2168;

@FunctionalInterface
public interface CommandRegistrationCallback {
    /**
     * Fired by the host (class_2170.dispatcher) once per server, with that server's dispatcher.
     * Registry access and environment are not modelled: the host passes null for both.
     */
    Event<CommandRegistrationCallback> EVENT = EventFactory.createArrayBacked(CommandRegistrationCallback.class,
            listeners -> (dispatcher, registryAccess, environment) -> {
                for (CommandRegistrationCallback listener : listeners) {
                    listener.register(dispatcher, registryAccess, environment);
                }
            });

    void register(CommandDispatcher<class_2168> dispatcher, Object registryAccess, Object environment);
}
