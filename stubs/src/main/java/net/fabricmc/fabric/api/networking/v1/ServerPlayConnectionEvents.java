// Stand-in for Fabric API's ServerPlayConnectionEvents, written for this project.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_5629;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayConnectionEvents {
    private ServerPlayConnectionEvents() {
    }

    /**
     * Fired by the host when a player has joined the server; {@code handler.method_32311()} is the
     * player ({@code sender} is null here: payloads go through ServerPlayNetworking.send).
     */
    public static final Event<Join> JOIN = EventFactory.createArrayBacked(Join.class,
            listeners -> (handler, sender, server) -> {
                for (Join listener : listeners) {
                    listener.onPlayReady(handler, sender, server);
                }
            });

    @FunctionalInterface
    public interface Join {
        void onPlayReady(class_5629 handler, PacketSender sender, MinecraftServer server);
    }
}
