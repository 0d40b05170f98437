// Stand-in for Fabric API's ClientPlayNetworking, written for this project.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;

/**
 * Client side of play networking in one process: what is sent here arrives at the server's receiver
 * as from ServerPlayNetworking.clientPlayer(); what the server sends that player arrives here.
 */
public final class ClientPlayNetworking {
    /** Host: every payload that arrived from the server, in order of arrival. */
    public static final List<class_8710> RECEIVED = new ArrayList<>();

    private ClientPlayNetworking() {
    }

    /** Receiver context: the client and its player. */
    public record Context(class_310 client, class_746 player) {
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return PayloadTypeRegistry.playS2C().setReceiver(id, handler);
    }

    /** True while connected and the server has a receiver for {@code id}. */
    public static boolean canSend(class_8710.class_9154<?> id) {
        return ServerPlayNetworking.clientPlayer() != null && PayloadTypeRegistry.playC2S().receiver(id) != null;
    }

    /** Encoded and delivered to the server's receiver; dropped while not connected. */
    public static void send(class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.playC2S().transfer(payload);
        class_3222 player = ServerPlayNetworking.clientPlayer();
        // When not connected, the payload is dropped silently. Fabric API throws
        // IllegalStateException instead.
        if (player != null) {
            ServerPlayNetworking.deliver(player, received);
        }
    }

    /** Host: a payload from the server arrives: logged, then handed to its receiver, if any. */
    @SuppressWarnings("unchecked")
    public static void deliver(class_8710 payload) {
        RECEIVED.add(payload);
        System.out.println("[received] " + payload);
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) PayloadTypeRegistry.playS2C().receiver(payload.method_56479());
        if (handler != null) {
            class_310 client = class_310.method_1551();
            handler.receive(payload, new Context(client, client.field_1724));
        }
    }
}
