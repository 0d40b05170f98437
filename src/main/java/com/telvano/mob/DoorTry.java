/*
 * Static state machine for one door being tried over and over. begin stores the door and its
 * deadlines; a later begin replaces the tracked door. tick, called with the target player, first
 * checks the stop conditions. It then tracks the open-to-closed transition and opens the door once
 * nextOpen has passed. clear ends the cycle.
 */
package com.telvano.mob;

import com.telvano.story.Stingers;

import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * Tries a door: opens it, waits until it is closed again, opens it again.
 * Ends when time runs out, by day, when the player leaves, or when the space
 * in front of or behind the door is blocked.
 */
public final class DoorTry {

    /**
     * Lifetime counted from begin: 3600 ticks, or three minutes at 20 ticks per second.
     */
    private static final int DURATION = 3600;
    @Nullable private static class_2338 door;
    private static int opens;
    /**
     * Earliest tick for the next opening; it is held at Long.MAX_VALUE while waiting for the door
     * to be closed.
     */
    private static long nextOpen;
    private static long endAt;
    private static boolean wasOpen;

    private DoorTry() {}

    public static boolean active() { return door != null; }

    public static void begin(MinecraftServer server, class_2338 pos) {
        // method_10062 takes an immutable copy, so a mutable position passed in cannot shift the
        // tracked door.
        door = pos.method_10062();
        opens = 0;
        wasOpen = false;
        nextOpen = server.method_3780() + 20;
        endAt = server.method_3780() + DURATION;
    }

    public static void tick(MinecraftServer server, class_3222 target) {
        if (door == null) return;
        class_3218 level = server.method_30002();
        long now = server.method_3780();
        class_2680 state = level.method_8320(door);
        if (!(state.method_26204() instanceof class_2323)
                || now > endAt
                || level.method_8530()
                || target.method_37908() != level
                || target.method_24515().method_10262(door) > 32 * 32) {
            clear();
            return;
        }
        if (isBlocked(level, door, state)) {
            clear();
            return;
        }
        boolean open = state.method_11654(class_2323.field_10945);
        if (wasOpen && !open) {
            // Closed again: schedule the next opening, sooner after the third.
            nextOpen = now + (opens >= 3 ? 30 : 60 + level.method_8409().method_43048(50));
        }
        wasOpen = open;
        if (!open && now >= nextOpen) {
            ((class_2323) state.method_26204()).method_10033(null, level, state, door, true);
            opens++;
            wasOpen = true;
            nextOpen = Long.MAX_VALUE;
            if (opens == 1 || opens == 3) Stingers.approach(target);
        }
    }

    private static boolean isBlocked(class_3218 level, class_2338 pos, class_2680 state) {
        // Checks the cell in front of the door and the cell behind it, plus the cell above each.
        // Any non-empty collision shape among these counts as blocked.
        class_2350 facing = state.method_11654(class_2323.field_10938);
        class_2338 front = pos.method_10093(facing);
        class_2338 side = pos.method_10093(facing.method_10153());
        for (class_2338 space : new class_2338[] {front, side}) {
            for (class_2338 cell : new class_2338[] {space, space.method_10084()}) {
                if (!level.method_8320(cell).method_26220(level, cell).method_1110()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * nextOpen and endAt are left as they are; tick returns early while door is null, and begin
     * resets both.
     */
    public static void clear() {
        door = null;
        opens = 0;
        wasOpen = false;
    }
}
