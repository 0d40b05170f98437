// Stand-in for Fabric API's ClientPlayNetworking, written for this project.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

/**
 * Client side of play networking in one process: payloads sent here are encoded with their
 * playC2S codec and arrive at the server receiver as from ServerPlayNetworking.clientPlayer();
 * payloads the server sends to that player arrive at the receivers registered here.
 */
public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new LinkedHashMap<>();
    /** Host: every payload that arrived from the server, in order of arrival. */
    public static final java.util.List<class_8710> RECEIVED = new java.util.concurrent.CopyOnWriteArrayList<>();

    private ClientPlayNetworking() {
    }

    /** Receiver context: the client and its player. */
    public record Context(class_310 client, class_746 player) {
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Registers the receiver for server-to-client payloads of {@code id} (its playS2C codec must be
     * registered first). Returns false if there already was one.
     */
    public static synchronized <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id,
            PlayPayloadHandler<T> handler) {
        Objects.requireNonNull(handler, "handler");
        if (PayloadTypeRegistry.playS2C().codec(id) == null) {
            throw new IllegalArgumentException("no playS2C payload type registered for " + id);
        }
        if (RECEIVERS.containsKey(id)) {
            return false;
        }
        RECEIVERS.put(id, handler);
        return true;
    }

    /** Whether the client has a receiver for {@code id} (what the server's canSend asks). */
    public static synchronized boolean hasReceiver(class_8710.class_9154<?> id) {
        return RECEIVERS.containsKey(id);
    }

    /** True while connected (the host has named a server player) and the server has a receiver for {@code id}. */
    public static boolean canSend(class_8710.class_9154<?> id) {
        return ServerPlayNetworking.clientPlayer() != null && ServerPlayNetworking.hasReceiver(id);
    }

    /**
     * Encodes {@code payload} (its playC2S codec must be registered) and delivers it to the server's
     * receiver right away, as from ServerPlayNetworking.clientPlayer(). Dropped while not connected.
     */
    public static void send(class_8710 payload) {
        class_9129 buf = PayloadTypeRegistry.playC2S().encode(payload);
        class_3222 player = ServerPlayNetworking.clientPlayer();
        if (player != null) {
            ServerPlayNetworking.deliver(player, payload.method_56479(), buf);
        }
    }

    /**
     * Arrival of a server-to-client payload: decodes it with its playS2C codec and calls the
     * receiver, if any, with context client = class_310.method_1551() and its player.
     * Called by ServerPlayNetworking.send.
     */
    @SuppressWarnings("unchecked")
    public static void deliver(class_8710.class_9154<?> id, class_9129 buf) {
        class_8710 payload = PayloadTypeRegistry.playS2C().decode(id, buf);
        RECEIVED.add(payload);
        System.out.println("[received] " + payload);
        PlayPayloadHandler<class_8710> handler;
        synchronized (ClientPlayNetworking.class) {
            handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
        }
        if (handler != null) {
            class_310 client = class_310.method_1551();
            handler.receive(payload, new Context(client, client == null ? null : client.field_1724));
        }
    }
}
