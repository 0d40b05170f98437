/*
 * Holds one PlayerData per player UUID in a static map shared by get, tick and clear. get creates
 * entries lazily, tick advances every listed player once, and clear drops all entries.
 */
package com.telvano.player;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Session-scoped player data, keyed by uuid. */
public final class Players {
    private static final Map<UUID, PlayerData> SESSIONS = new HashMap<>();

    public static PlayerData get(class_3222 player) {
        // A player seen first, or again after clear, gets a fresh PlayerData with initial
        // counters.
        return SESSIONS.computeIfAbsent(player.method_5667(), uuid -> new PlayerData());
    }

    public static void tick(MinecraftServer server) {
        // Entries for players no longer in this list stay in the map until clear.
        for (class_3222 player : server.method_3760().method_14571()) {
            get(player).tick(player);
        }
    }

    public static void clear() {
        SESSIONS.clear();
    }

    private Players() {
    }
}
