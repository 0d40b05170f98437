package com.telvano.network;

import com.telvano.TelvaNo;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server → client. The story state: whether music is allowed, the insomnia level,
 * and how many steps the view has shrunk.
 */
public record SyncPacket(boolean musicAllowed, float insomnia, int viewShrink) implements class_8710 {

    /**
     * Both sides must register this same ID for the sync to be delivered.
     */
    public static final class_8710.class_9154<SyncPacket> TYPE = new class_8710.class_9154<>(TelvaNo.id("story_sync"));

    /**
     * Field order here is the wire order: boolean, float, int. Changing it breaks compatibility
     * with the other side.
     */
    public static final class_9139<class_9129, SyncPacket> CODEC = class_9139.method_56436(
            class_9135.field_48547, SyncPacket::musicAllowed,
            class_9135.field_48552, SyncPacket::insomnia,
            class_9135.field_48550, SyncPacket::viewShrink,
            SyncPacket::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
