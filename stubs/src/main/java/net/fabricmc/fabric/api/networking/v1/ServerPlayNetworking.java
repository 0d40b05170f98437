// Stand-in for Fabric API's ServerPlayNetworking, written for this project.
package net.fabricmc.fabric.api.networking.v1;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/**
 * Server side of play networking in one process, as in singleplayer: the client in this process is
 * connected as the server player the host names with {@link #setClientPlayer}.
 */
public final class ServerPlayNetworking {
    private static Supplier<class_3222> clientPlayer = () -> null;

    private ServerPlayNetworking() {
    }

    /** Receiver context: the player whose client sent the payload. */
    public record Context(class_3222 player) {
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /** Host: which server player the client in this process plays as (null while none is connected). */
    public static void setClientPlayer(Supplier<class_3222> player) {
        clientPlayer = player;
    }

    public static class_3222 clientPlayer() {
        return clientPlayer.get();
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return PayloadTypeRegistry.playC2S().setReceiver(id, handler);
    }

    /** True when {@code player} is the connected client's player and that client has a receiver for {@code id}. */
    public static boolean canSend(class_3222 player, class_8710.class_9154<?> id) {
        return player != null && player == clientPlayer() && PayloadTypeRegistry.playS2C().receiver(id) != null;
    }

    /** Encoded, and delivered to the client when {@code player} is its player; dropped otherwise. */
    public static void send(class_3222 player, class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.playS2C().transfer(payload);
        if (player == clientPlayer()) {
            ClientPlayNetworking.deliver(received);
        }
    }

    /** Host: a payload from {@code player}'s client arrives at its receiver, if any. */
    @SuppressWarnings("unchecked")
    public static void deliver(class_3222 player, class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) PayloadTypeRegistry.playC2S().receiver(payload.method_56479());
        if (handler != null) {
            handler.receive(payload, new Context(player));
        }
    }
}
