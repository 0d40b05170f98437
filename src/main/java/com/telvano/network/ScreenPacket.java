/*
 * A one-flag payload whose codec writes and reads only the open boolean; Network registers it for
 * the client-to-server direction, and its receiver passes the flag to the player's record through
 * setMenuOpen.
 */
package com.telvano.network;

import com.telvano.TelvaNo;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Client → server: the player opened (true) or closed (false) a menu screen. */
public record ScreenPacket(boolean open) implements class_8710 {
    public static final class_8710.class_9154<ScreenPacket> TYPE = new class_8710.class_9154<>(TelvaNo.id("screen_state"));
    public static final class_9139<class_9129, ScreenPacket> CODEC = class_9139.method_56434(
            class_9135.field_48547, ScreenPacket::open, ScreenPacket::new);

    /**
     * Returns the shared TYPE so this payload matches the id registered with its codec.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
