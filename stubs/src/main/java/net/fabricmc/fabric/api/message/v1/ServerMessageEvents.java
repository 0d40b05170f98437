// Stand-in for Fabric API's ServerMessageEvents, written for this project.
package net.fabricmc.fabric.api.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3222;
import net.minecraft.class_7471;

public final class ServerMessageEvents {
    private ServerMessageEvents() {
    }

    /**
     * Fired by the host when a player's chat message is broadcast. {@code params} stands for the
     * message-type parameters; the host may pass any object (or null).
     */
    public static final Event<ChatMessage> CHAT_MESSAGE = EventFactory.createArrayBacked(ChatMessage.class,
            listeners -> (message, sender, params) -> {
                for (ChatMessage listener : listeners) {
                    listener.onChatMessage(message, sender, params);
                }
            });

    @FunctionalInterface
    public interface ChatMessage {
        void onChatMessage(class_7471 message, class_3222 sender, Object params);
    }
}
