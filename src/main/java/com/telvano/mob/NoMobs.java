/*
 * Runs a timed cull around the player, with ticksLeft and the savedMobs list kept in static
 * fields. begin sets the countdown and pauses TheChicken. Each tick counts down, and once every 20
 * server ticks it removes mobs in range that the player is not looking at, first saving the kinds
 * that shouldKeep accepts as NBT. When the countdown reaches zero, TheChicken is unpaused and the
 * saved mobs are spawned back. Any that the player is looking at stay queued and are retried on
 * later ticks.
 */
package com.telvano.mob;

import com.telvano.chicken.TheChicken;
import com.telvano.player.PlayerUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1321;
import net.minecraft.class_1646;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** For a while, removes every mob near the player that isn't being looked at. Villagers,
 *  named mobs and tamed pets are saved and put back afterwards. */
public final class NoMobs {
    /**
     * Amount the player's bounding box is grown by when searching for mobs.
     */
    private static final double RADIUS = 96.0;

    private static int ticksLeft;
    private static final List<class_2487> savedMobs = new ArrayList<>();

    public static void begin(int ticks) {
        ticksLeft = ticks;
        TheChicken.setPaused(true);
    }

    public static boolean active() {
        return ticksLeft > 0;
    }

    public static int ticksLeft() {
        return ticksLeft;
    }

    public static void tick(MinecraftServer server, class_3222 player) {
        if (ticksLeft <= 0) {
            // After the countdown ends, leftover saved mobs are retried every tick until all have
            // been spawned back.
            if (!savedMobs.isEmpty()) restore(player);
            return;
        }
        ticksLeft--;
        // The final tick restores instead of culling, so mobs are not removed on the same tick
        // they are brought back.
        if (ticksLeft == 0) {
            TheChicken.setPaused(false);
            restore(player);
            return;
        }
        // Example: begin(600) gives about 30 cull passes, one on each server tick count divisible
        // by 20.
        if (server.method_3780() % 20 != 0) return; // culling, not every tick
        removeMobs(player);
    }

    private static void removeMobs(class_3222 player) {
        for (class_1308 mob : player.method_51469().method_18467(class_1308.class,
                player.method_5829().method_1014(RADIUS))) {
            // The chicken and the mimic zombie are never culled, even when the player is not
            // looking at them.
            if (mob.method_5752().contains(TheChicken.TAG)) continue;
            if (mob.method_5752().contains(MimicZombie.TAG)) continue;
            if (PlayerUtil.lookingAt(player, mob.method_33571())) continue;
            if (shouldKeep(mob)) {
                class_2487 nbt = new class_2487();
                // A mob whose save call returns false is still removed on the next line but is not
                // queued, so it does not come back.
                if (mob.method_5662(nbt)) savedMobs.add(nbt);
            }
            mob.method_31472();
        }
    }

    private static void restore(class_3222 player) {
        class_3218 world = player.method_51469();
        List<class_2487> kept = new ArrayList<>();
        for (class_2487 nbt : savedMobs) {
            class_1297 entity = class_1299.method_17842(nbt, world, e -> e);
            if (entity == null) continue;
            // Each saved mob is rebuilt from its NBT just to test its eye position; if it is
            // skipped, that entity is not added, and a fresh one is built from the same NBT next
            // time.
            if (PlayerUtil.lookingAt(player, entity.method_33571())) {
                kept.add(nbt); // the player is looking at where it would appear: try again later
                continue;
            }
            world.method_8649(entity);
        }
        // The list is rebuilt rather than edited while it is being iterated, which avoids a
        // ConcurrentModificationException.
        savedMobs.clear();
        savedMobs.addAll(kept);
    }

    private static boolean shouldKeep(class_1308 mob) {
        return mob instanceof class_1646
                || mob.method_16914()
                || (mob instanceof class_1321 tameable && tameable.method_6181());
    }

    /**
     * Drops the saved mobs without spawning them and leaves TheChicken's paused state as it is.
     */
    public static void reset() {
        ticksLeft = 0;
        savedMobs.clear();
    }

    private NoMobs() {
    }
}
