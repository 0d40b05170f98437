// Stand-in for Fabric API's ServerPlayNetworking, written for this project.
package net.fabricmc.fabric.api.networking.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

/**
 * Server side of play networking in one process, as in singleplayer: the client in this process is
 * connected as the server player the host names with {@link #setClientPlayer}. A payload sent to
 * that player is encoded with its playS2C codec and handed to the receiver ClientPlayNetworking
 * registered; payloads the client sends arrive at the receivers registered here.
 */
public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new LinkedHashMap<>();
    private static volatile Supplier<class_3222> clientPlayer = () -> null;

    private ServerPlayNetworking() {
    }

    /** Receiver context: the player whose client sent the payload. */
    public record Context(class_3222 player) {
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Host hook: which server player the client in this process plays as (null while no client is
     * connected). Read on every send.
     */
    public static void setClientPlayer(Supplier<class_3222> player) {
        clientPlayer = Objects.requireNonNull(player, "player");
    }

    /** The server player the client in this process plays as, or null. */
    public static class_3222 clientPlayer() {
        return clientPlayer.get();
    }

    /**
     * Registers the receiver for client-to-server payloads of {@code id} (its playC2S codec must be
     * registered first). Returns false if there already was one.
     */
    public static synchronized <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id,
            PlayPayloadHandler<T> handler) {
        Objects.requireNonNull(handler, "handler");
        if (PayloadTypeRegistry.playC2S().codec(id) == null) {
            throw new IllegalArgumentException("no playC2S payload type registered for " + id);
        }
        if (RECEIVERS.containsKey(id)) {
            return false;
        }
        RECEIVERS.put(id, handler);
        return true;
    }

    /** Whether the server has a receiver for {@code id} (what the client's canSend asks). */
    public static synchronized boolean hasReceiver(class_8710.class_9154<?> id) {
        return RECEIVERS.containsKey(id);
    }

    /** True when {@code player} is the connected client's player and that client has a receiver for {@code id}. */
    public static boolean canSend(class_3222 player, class_8710.class_9154<?> id) {
        return player != null && player == clientPlayer() && ClientPlayNetworking.hasReceiver(id);
    }

    /**
     * Encodes {@code payload} (its playS2C codec must be registered) and, when {@code player} is the
     * connected client's player, delivers it to the client's receiver right away. Payloads for
     * players without a client here, or of a type the client has no receiver for, are dropped.
     */
    public static void send(class_3222 player, class_8710 payload) {
        Objects.requireNonNull(player, "player");
        class_9129 buf = PayloadTypeRegistry.playS2C().encode(payload);
        if (player == clientPlayer()) {
            ClientPlayNetworking.deliver(payload.method_56479(), buf);
        }
    }

    /** A sender to {@code player} (the host passes one to ServerPlayConnectionEvents.JOIN). */
    public static PacketSender getSender(class_3222 player) {
        Objects.requireNonNull(player, "player");
        return payload -> send(player, payload);
    }

    /**
     * Arrival of a client-to-server payload from {@code player}: decodes it with its playC2S codec
     * and calls the receiver, if any. Called by ClientPlayNetworking.send.
     */
    @SuppressWarnings("unchecked")
    public static void deliver(class_3222 player, class_8710.class_9154<?> id, class_9129 buf) {
        class_8710 payload = PayloadTypeRegistry.playC2S().decode(id, buf);
        PlayPayloadHandler<class_8710> handler;
        synchronized (ServerPlayNetworking.class) {
            handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
        }
        if (handler != null) {
            handler.receive(payload, new Context(player));
        }
    }
}
