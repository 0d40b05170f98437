package com.telvano.network;

import com.telvano.night.NightStuff;
import com.telvano.player.Players;
import com.telvano.story.Config;
import com.telvano.story.Ending;
import com.telvano.story.ModState;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

/**
 * Registers the packet types and the server-side receivers, and does the
 * server→client pushes.
 */
public final class Network {

    /** Last values pushed, so a sync is sent only when something changed. */
    private static boolean lastMusic;
    /**
     * Starts at -1 so the first comparison differs from any real insomnia level, which lies
     * between 0 and 1.
     */
    private static float lastInsomnia = -1f;
    /**
     * -1 is never a real shrink value, so the first non-forced sync always goes out.
     */
    private static int lastShrink = -1;

    private Network() {}

    /** Registers the packet types, before any send. */
    public static void registerPackets() {
        // Types must be registered before any send or receive, or the codecs are unknown to the
        // connection.
        PayloadTypeRegistry.playS2C().register(EffectPacket.TYPE, EffectPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(SyncPacket.TYPE, SyncPacket.CODEC);
        PayloadTypeRegistry.playC2S().register(ScreenPacket.TYPE, ScreenPacket.CODEC);
    }

    public static void registerReceivers() {
        // a menu screen opened / closed on the client.
        ServerPlayNetworking.registerGlobalReceiver(ScreenPacket.TYPE,
                (payload, context) -> Players.get(context.player()).setMenuOpen(payload.open()));
        // a fresh join starts with the client's defaults, so force a sync on join.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                syncState(handler.method_32311(), ModState.get(server), true));
    }

    /** Sends {@code effect} to one player, if their client can receive it. */
    public static void sendFx(class_3222 player, ClientEffect effect, int ticks) {
        // A client without the mod has no receiver for this type, so the send is skipped rather
        // than made.
        if (ServerPlayNetworking.canSend(player, EffectPacket.TYPE)) {
            ServerPlayNetworking.send(player, new EffectPacket(effect, ticks));
        }
    }

    /**
     * Pushes the story state to a player — only on change (or {@code force}).
     */
    public static void syncState(class_3222 player, ModState s, boolean force) {
        // Clients without the mod get nothing, and the last-sent values stay as they were.
        if (!ServerPlayNetworking.canSend(player, SyncPacket.TYPE)) return;
        boolean music = s.musicAllowed();
        float insomnia = NightStuff.insomnia(player, s);
        int shrink = viewShrink(s);
        // The last-sent values are shared by all players, not kept per player; small insomnia
        // drifts under 0.02 are ignored to avoid a packet every tick.
        if (!force && music == lastMusic
                && Math.abs(insomnia - lastInsomnia) < 0.02f && shrink == lastShrink) return;
        lastMusic = music;
        lastInsomnia = insomnia;
        lastShrink = shrink;
        ServerPlayNetworking.send(player, new SyncPacket(music, insomnia, shrink));
    }

    /** Steps of view-distance taken away — one per 6 minutes of the shrinking, at most 16. Ending 1 gets none. */
    private static int viewShrink(ModState s) {
        // A negative shrinkStart means the shrinking has not begun.
        if (s.ending() == Ending.ENDING_WON || s.shrinkStart() < 0) return 0;
        // SHRINK_INTERVAL is 6 minutes; for example 30000 ticks since the start gives 4 steps, and
        // the cap is MAX_SHRINK.
        return (int) Math.min(Config.MAX_SHRINK, (s.totalTicks() - s.shrinkStart()) / Config.SHRINK_INTERVAL);
    }
}
