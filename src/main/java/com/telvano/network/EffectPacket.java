package com.telvano.network;

import com.telvano.TelvaNo;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server → client. One short effect; {@code ticks} is how long it lasts.
 */
public record EffectPacket(ClientEffect effect, int ticks) implements class_8710 {

    /**
     * The channel ID both sides register under; renaming it makes the client unable to receive
     * effects.
     */
    public static final class_8710.class_9154<EffectPacket> TYPE = new class_8710.class_9154<>(TelvaNo.id("client_effect"));

    // Send the effect as its index instead of a string; the enum ordering becomes part of the
    // wire format.
    public static final class_9139<class_9129, EffectPacket> CODEC = class_9139.method_56435(
            class_9135.field_48550.method_56432(index -> ClientEffect.values()[index], Enum::ordinal),
            EffectPacket::effect,
            class_9135.field_48550, EffectPacket::ticks,
            EffectPacket::new);

    /**
     * Lets the networking layer route this payload by its registered type.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
