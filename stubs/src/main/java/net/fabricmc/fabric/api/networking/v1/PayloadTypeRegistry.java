// Stand-in for Fabric API's PayloadTypeRegistry, written for this project.
package net.fabricmc.fabric.api.networking.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * The codec of each payload type, one registry per direction of play traffic. Payloads are
 * encoded into a class_9129 buffer and decoded from it with these codecs.
 */
public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry PLAY_S2C = new PayloadTypeRegistry("play S2C");
    private static final PayloadTypeRegistry PLAY_C2S = new PayloadTypeRegistry("play C2S");

    private final String name;
    private final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ? extends class_8710>> codecs =
            new LinkedHashMap<>();

    private PayloadTypeRegistry(String name) {
        this.name = name;
    }

    /** Server to client. */
    public static PayloadTypeRegistry playS2C() {
        return PLAY_S2C;
    }

    /** Client to server. */
    public static PayloadTypeRegistry playC2S() {
        return PLAY_C2S;
    }

    /** Registers the codec for payloads with {@code id}; an id can be registered once per direction. */
    public synchronized <T extends class_8710> void register(class_8710.class_9154<T> id,
            class_9139<? super class_9129, T> codec) {
        Objects.requireNonNull(id, "id");
        Objects.requireNonNull(codec, "codec");
        if (codecs.containsKey(id)) {
            throw new IllegalArgumentException("payload type " + id + " is already registered for " + name);
        }
        codecs.put(id, codec);
    }

    /** Lookup: the codec registered for {@code id}, or null. */
    public synchronized class_9139<? super class_9129, ? extends class_8710> codec(class_8710.class_9154<?> id) {
        return codecs.get(id);
    }

    /** Encodes {@code payload} with the codec of its id into a new buffer. */
    @SuppressWarnings("unchecked")
    public class_9129 encode(class_8710 payload) {
        class_8710.class_9154<?> id = payload.method_56479();
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) require(id);
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        return buf;
    }

    /** Decodes a payload of type {@code id} from {@code buf}, which must hold exactly that payload. */
    public class_8710 decode(class_8710.class_9154<?> id, class_9129 buf) {
        class_8710 payload = require(id).decode(buf);
        if (buf.readableBytes() != 0) {
            throw new IllegalStateException(buf.readableBytes() + " bytes left over after decoding " + id);
        }
        return payload;
    }

    private class_9139<? super class_9129, ? extends class_8710> require(class_8710.class_9154<?> id) {
        class_9139<? super class_9129, ? extends class_8710> codec = codec(id);
        if (codec == null) {
            throw new IllegalArgumentException("payload type " + id + " is not registered for " + name);
        }
        return codec;
    }
}
