/*
 * Freezes a group of at least three mobs and turns them to face the player, tracking them by UUID
 * in a static list. begin tags each mob, calls method_5977(true), stops its navigation and starts
 * a countdown. tick re-aims each live mob every tick, and every 5 server ticks it sends rotation
 * packets and checks whether the player is looking at one of them. release untags the mobs, calls
 * method_5977(false) and clears the state. The load hook from register does the same for tagged
 * mobs that are not in the current list.
 */
package com.telvano.mob;

import com.telvano.player.PlayerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1308;
import net.minecraft.class_243;
import net.minecraft.class_2726;
import net.minecraft.class_2777;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.server.MinecraftServer;

/** A group of mobs freezes and stares at the player. They are released some time after one of
 *  them has been looked at, when time runs out, or when none of them is left alive. */
public final class Staring {
    public static final String TAG = "telvano_staring";
    /**
     * Ticks the group keeps staring after it is first looked at: 120.
     */
    private static final int HOLD = 20 * 6;
    private static final int MAX_DURATION = 20 * 90;

    private static final List<UUID> starers = new ArrayList<>();
    private static int ticksLeft;
    private static int seenTicks;

    public static void register() {
        // Mobs still tagged from an earlier run that isn't the current one get their AI back when they load.
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // The starers check leaves mobs of the current group frozen if they are loaded again
            // during the run.
            if (entity instanceof class_1308 mob
                    && mob.method_5752().contains(TAG) && !starers.contains(mob.method_5667())) {
                mob.method_5738(TAG);
                mob.method_5977(false);
            }
        });
    }

    public static boolean begin(List<? extends class_1308> mobs) {
        // With fewer than three mobs nothing starts and any current group is untouched; otherwise
        // the old UUID list is replaced without releasing its mobs.
        if (mobs.size() < 3) return false;
        starers.clear();
        for (class_1308 mob : mobs) {
            mob.method_5780(TAG);
            mob.method_5977(true); // they stand still and stare
            mob.method_5942().method_6340();
            starers.add(mob.method_5667());
        }
        ticksLeft = MAX_DURATION;
        seenTicks = 0;
        return true;
    }

    public static void tick(MinecraftServer server, class_3222 player) {
        if (starers.isEmpty()) return;
        // The countdown drops on every active tick, so the group is released at most 1800 ticks
        // after begin.
        if (--ticksLeft <= 0) {
            release(server);
            return;
        }

        boolean anyLive = false;
        boolean watched = false;
        for (UUID uuid : starers) {
            if (!(server.method_30002().method_14190(uuid) instanceof class_1308 mob) || !mob.method_5805()) continue;
            anyLive = true;
            face(mob, player);
            if (server.method_3780() % 5 == 0) sendRotation(mob);
            // Looking is sampled only every fifth tick, so a glance shorter than 5 ticks can be
            // missed.
            if (!watched && server.method_3780() % 5 == 0 && PlayerUtil.lookingAt(player, mob.method_33571())) {
                watched = true;
            }
        }
        if (!anyLive) {
            release(server);
            return;
        }

        // Once one of them has been looked at, they keep staring for HOLD more ticks.
        if (watched || seenTicks > 0) seenTicks++;
        if (seenTicks >= HOLD) release(server);
    }

    private static void face(class_1308 mob, class_3222 player) {
        class_243 diff = player.method_33571().method_1020(mob.method_33571());
        // Yaw comes from the horizontal offset and is shifted by 90 degrees; pitch comes from the
        // vertical offset against the horizontal length and is negated.
        float yaw = (float) Math.toDegrees(class_3532.method_15349(diff.field_1350, diff.field_1352)) - 90.0f;
        float pitch = (float) -Math.toDegrees(class_3532.method_15349(diff.field_1351, diff.method_37267()));
        mob.method_36456(yaw);
        mob.field_6283 = yaw;
        mob.field_6241 = yaw;
        // Pitch is clamped to plus or minus 40 degrees, so a player far above or below does not
        // tip the head all the way.
        mob.method_36457(class_3532.method_15363(pitch, -40.0f, 40.0f));
    }

    private static void sendRotation(class_1308 mob) {
        if (!(mob.method_37908() instanceof class_3218 world)) return;
        world.method_14178().method_18754(mob, new class_2777(mob));
        // The second packet carries the head yaw in 256 steps per full turn; for example, 90
        // degrees becomes 64.
        world.method_14178().method_18754(
                mob, new class_2726(mob, (byte) class_3532.method_15375(mob.method_5791() * 256.0f / 360.0f)));
    }

    /**
     * Mobs that cannot be found here keep the tag, and the load hook in register releases them
     * when they load.
     */
    public static void release(MinecraftServer server) {
        for (UUID uuid : starers) {
            if (server.method_30002().method_14190(uuid) instanceof class_1308 mob) {
                mob.method_5738(TAG);
                mob.method_5977(false);
                mob.method_36457(0.0f);
            }
        }
        clear();
    }

    public static void clear() {
        starers.clear();
        ticksLeft = 0;
        seenTicks = 0;
    }

    public static boolean active() {
        return !starers.isEmpty();
    }

    private Staring() {
    }
}
