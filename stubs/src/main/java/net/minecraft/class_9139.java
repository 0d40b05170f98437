// Stand-in for Minecraft's network/codec/PacketCodec (class_9139), written for this project.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.datafixers.util.Function3;

/** Writes values of type V to a buffer of type B and reads them back. */
public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    /** xmap: the same wire format, seen as another type. */
    default <O> class_9139<B, O> method_56432(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
        class_9139<B, V> inner = this;
        return new class_9139<B, O>() {
            @Override
            public O decode(B buf) {
                return to.apply(inner.decode(buf));
            }

            @Override
            public void encode(B buf, O value) {
                inner.encode(buf, from.apply(value));
            }
        };
    }

    /** tuple: a value made of one part. */
    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec1, Function<C, T1> from1,
            Function<T1, C> to) {
        return new class_9139<B, C>() {
            @Override
            public C decode(B buf) {
                return to.apply(codec1.decode(buf));
            }

            @Override
            public void encode(B buf, C value) {
                codec1.encode(buf, from1.apply(value));
            }
        };
    }

    /** tuple: a value made of two parts, written in this order. */
    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> codec1, Function<C, T1> from1,
            class_9139<? super B, T2> codec2, Function<C, T2> from2, BiFunction<T1, T2, C> to) {
        return new class_9139<B, C>() {
            @Override
            public C decode(B buf) {
                T1 part1 = codec1.decode(buf);
                T2 part2 = codec2.decode(buf);
                return to.apply(part1, part2);
            }

            @Override
            public void encode(B buf, C value) {
                codec1.encode(buf, from1.apply(value));
                codec2.encode(buf, from2.apply(value));
            }
        };
    }

    /** tuple: a value made of three parts, written in this order. */
    static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> codec1, Function<C, T1> from1,
            class_9139<? super B, T2> codec2, Function<C, T2> from2, class_9139<? super B, T3> codec3,
            Function<C, T3> from3, Function3<T1, T2, T3, C> to) {
        return new class_9139<B, C>() {
            @Override
            public C decode(B buf) {
                T1 part1 = codec1.decode(buf);
                T2 part2 = codec2.decode(buf);
                T3 part3 = codec3.decode(buf);
                return to.apply(part1, part2, part3);
            }

            @Override
            public void encode(B buf, C value) {
                codec1.encode(buf, from1.apply(value));
                codec2.encode(buf, from2.apply(value));
                codec3.encode(buf, from3.apply(value));
            }
        };
    }
}
