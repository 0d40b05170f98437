// Stand-in for Fabric API's PayloadTypeRegistry, written for this project.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * One direction of play traffic: the codec of each payload type, and (for the networking classes)
 * the receiver registered on the receiving side.
 */
public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry PLAY_S2C = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry PLAY_C2S = new PayloadTypeRegistry();

    private final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ? extends class_8710>> codecs = new HashMap<>();
    private final Map<class_8710.class_9154<?>, Object> receivers = new HashMap<>();

    /** Server to client. */
    public static PayloadTypeRegistry playS2C() {
        return PLAY_S2C;
    }

    /** Client to server. */
    public static PayloadTypeRegistry playC2S() {
        return PLAY_C2S;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        // A repeated id quietly replaces the codec here; Fabric API throws
        // IllegalArgumentException instead.
        codecs.put(id, codec);
    }

    /** Host: sets the receiving side's handler for {@code id}; false if it already had one. */
    public boolean setReceiver(class_8710.class_9154<?> id, Object handler) {
        return receivers.putIfAbsent(id, handler) == null;
    }

    /** Host: the receiving side's handler for {@code id}, or null. */
    public Object receiver(class_8710.class_9154<?> id) {
        return receivers.get(id);
    }

    /** Host: the payload encoded with the codec of its id and decoded again, as it crosses the connection. */
    @SuppressWarnings("unchecked")
    public class_8710 transfer(class_8710 payload) {
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) codecs.get(payload.method_56479());
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        return codec.decode(buf);
    }
}
