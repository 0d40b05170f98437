// Stand-in for Minecraft's network/codec/PacketCodecs (class_9135), written for this project.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public class class_9135 {
    /** BOOL: one byte, 0 or 1. */
    public static final class_9139<class_9129, Boolean> field_48547 = of(class_9129::readBoolean, class_9129::writeBoolean);
    /** VAR_INT: 1 to 5 bytes. */
    public static final class_9139<class_9129, Integer> field_48550 = of(class_9129::readVarInt, class_9129::writeVarInt);
    /** FLOAT: four bytes. */
    public static final class_9139<class_9129, Float> field_48552 = of(class_9129::readFloat, class_9129::writeFloat);

    /**
     * Codecs here work on class_9129 only; Minecraft's BOOL, VAR_INT and FLOAT take any ByteBuf.
     */
    private static <V> class_9139<class_9129, V> of(Function<class_9129, V> reader, BiConsumer<class_9129, V> writer) {
        return new class_9139<class_9129, V>() {
            @Override
            public V decode(class_9129 buf) {
                return reader.apply(buf);
            }

            @Override
            public void encode(class_9129 buf, V value) {
                writer.accept(buf, value);
            }
        };
    }
}
