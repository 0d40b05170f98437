package com.telvano.story;

import com.telvano.mixin.MobAccessor;
import com.telvano.mob.FigureSpawner;
import com.telvano.player.PlayerUtil;
import com.telvano.world.Home;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1428;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2281;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_2756;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * The first nights.
 *
 * <p>On an evening near the bed, a chicken is placed outside where the player
 * is already looking and stares at him. Once it has been seen, a chicken is
 * found inside the house on waking. Sleeping in the home bed after that makes
 * a nearby chest open and close by itself, once.
 *
 * <p>The watching chicken never takes damage: anything that would hurt it
 * makes it disappear instead.
 */
public final class FirstNights {
    /**
     * Tag that marks the watching chicken; the damage and load handlers match on it, so it must
     * stay the same across sessions.
     */
    public static final String WATCH_TAG = "telvano_first_watch";

    /** Closer than this and the chicken vanishes. */
    private static final double VANISH_DIST = 5.0;
    /** Minimum spawn distance; approaching within it also makes the chicken vanish. */
    private static final double MIN_SPAWN_DIST = 9.0;
    /** How long the player must look at it before it counts as seen. */
    private static final int SEEN_TIME = 20 * 2;
    /** Looking this long also counts as seen once it vanishes nearby. */
    private static final int GLANCE = 10;
    /** Ticks after falling asleep before the chest opens. */
    private static final int DELAY = 30;
    /** Ticks the chest stays open. */
    private static final int OPEN_TIME = 25;

    /**
     * Id of the one live watcher; null when there is none. Only one watcher exists at a time.
     */
    private static @Nullable UUID watcher;
    private static int watchTicks;
    /** Ticks the player has spent looking right at it. */
    private static int seenTicks;
    /**
     * -1 means no earlier distance yet, so the first tick can never count as approaching.
     */
    private static double lastDistance = -1;

    /**
     * Day number (game time / 24000) on which tries stopped; no more placing that day.
     */
    private static long lastTryDay = -1;
    /**
     * Game tick before which no new try is made; set 600 ticks ahead after a quick, unseen vanish.
     */
    private static long nextTry;

    private FirstNights() {
    }

    public static void register() {
        // Returning false cancels the damage, so the watcher is removed instead of being hurt or
        // killed.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (entity instanceof class_1428 chicken && chicken.method_5752().contains(WATCH_TAG)) {
                // A watching chicken that is hurt just disappears.
                chicken.method_31472();
                return false;
            }
            return true;
        });
        // The watcher id lives only in memory, so a tagged chicken loaded from disk never matches
        // it after a restart.
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1428 chicken
                    && chicken.method_5752().contains(WATCH_TAG)
                    && !chicken.method_5667().equals(FirstNights.watcher)) {
                // A watcher left over from an earlier session is removed.
                world.method_8503().execute(chicken::method_31472);
            }
        });
        EntitySleepEvents.START_SLEEPING.register((entity, pos) -> {
            if (entity instanceof class_3222 player) onSleepStart(player, pos);
        });
    }

    /**
     * Runs the watching chicken if there is one; otherwise, on an evening near
     * the bed, tries to place one.
     */
    public static void tick(MinecraftServer server, ModState state) {
        if (state.finished()) return;
        // Assumes at least one player is online; getFirst on an empty list throws.
        class_3222 player = server.method_3760().method_14571().getFirst();
        class_3218 level = server.method_30002();

        class_1428 chicken = getWatcher(level);
        if (chicken != null) {
            watcherTick(level, player, chicken, state);
            return;
        }

        // Game time over 24000 gives the day number, e.g. 30500 is day 1.
        long day = level.method_8532() / 24000L;
        if (state.watchSeen() || day == lastTryDay) return;
        if (level.method_8510() < nextTry) return;
        // Placing is tried at most once a second (every 20 ticks), since each try scans many
        // blocks.
        if (server.method_3780() % 20 != 0) return;
        if (player.method_37908() != level || !eveningTime(level)) return;
        class_2338 bed = state.homeBed() != null ? state.homeBed() : findBed(level, player.method_24515());
        // Placement needs a bed within 16 blocks of the player.
        if (bed == null || Math.sqrt(bed.method_19770(player.method_19538())) > 16.0) return;

        tryPlace(level, player);
    }

    private static void watcherTick(class_3218 level, class_3222 player, class_1428 chicken, ModState state) {
        watchTicks++;
        double distance = chicken.method_5739(player);
        // Closing more than 0.08 blocks in one tick counts as walking toward it; small jitter does
        // not.
        boolean approaching = lastDistance > 0 && lastDistance - distance > 0.08D;
        lastDistance = distance;

        // Vanishes under 5 blocks always, or under 9 blocks while the player is approaching.
        boolean senseClose = distance < VANISH_DIST || (approaching && distance < MIN_SPAWN_DIST);
        if (senseClose || player.method_37908() != level || !eveningTime(level)
                || distance > 48.0) {
            // Looking for at least 10 ticks and being within 16 blocks when it vanishes still
            // counts as seen.
            boolean hesitant = seenTicks >= GLANCE && distance < 16.0;
            if (hesitant) state.setWatchSeen();
            // Gone quickly without being seen: try again soon. Otherwise no
            // more tries this day.
            if (!hesitant && watchTicks <= 60) {
                nextTry = level.method_8510() + 600L;
            } else {
                lastTryDay = level.method_8532() / 24000L;
            }
            killWatcher(level);
            return;
        }

        face(chicken, player.method_33571());
        if (PlayerUtil.lookingAt(player, chicken.method_33571())) {
            seenTicks++;
            // The == check marks it seen once, on the 40th tick of looking; the count is not reset
            // by looking away.
            if (seenTicks == SEEN_TIME && !state.watchSeen()) state.setWatchSeen();
        }
    }

    /**
     * Places the watching chicken beyond a nearby window or door, or straight
     * ahead in the open, at a spot the player is already looking toward.
     */
    private static void tryPlace(class_3218 level, class_3222 player) {
        class_2338 around = class_2338.method_49638(player.method_33571());
        // Scans a 21 by 6 by 21 box around the eyes for glass or the lower half of a door.
        for (class_2338 pos : class_2338.method_10097(around.method_10069(-10, -3, -10), around.method_10069(10, 2, 10))) {
            class_2680 state = level.method_8320(pos);
            boolean glass = state.method_27852(class_2246.field_10033) || state.method_27852(class_2246.field_10285);
            boolean door = state.method_26204() instanceof class_2323
                    && state.method_11654(class_2323.field_10946) == class_2756.field_12607;
            if (!glass && !door) continue;

            // Look out through it: spots further along the same direction,
            // skipping windows and doors right beside the player.
            class_243 toGround = class_243.method_24953(pos).method_1020(player.method_33571()).method_18805(1, 0, 1);
            // Squared horizontal distance under 4 skips openings closer than 2 blocks.
            if (toGround.method_1027() < 4.0) continue;
            class_243 dir = toGround.method_1029();
            // Spots 4 to 9 blocks beyond the opening, nearest first; the first valid one wins.
            for (int d = 4; d <= 9; d++) {
                class_2338 spot = checkSpot(level, player, class_243.method_24953(pos).method_1019(dir.method_1021(d)));
                if (spot != null) {
                    spawnChicken(level, player, spot);
                    return;
                }
            }
        }

        // No window or door nearby: if standing outdoors, a place directly ahead.
        if (level.method_8311(player.method_24515())) {
            // Flattened to horizontal so looking up or down still gives a spot on the ground.
            class_243 dir = player.method_5720().method_18805(1, 0, 1).method_1029();
            for (int d = 6; d <= 10; d++) {
                class_2338 spot = checkSpot(level, player, player.method_19538().method_1019(dir.method_1021(d)));
                if (spot != null) {
                    spawnChicken(level, player, spot);
                    return;
                }
            }
        }
    }

    private static @Nullable class_2338 checkSpot(class_3218 level, class_3222 player, class_243 vec) {
        class_2338 block = class_2338.method_49638(vec);
        if (!level.method_22340(block)) return null;
        class_2338 stand = FigureSpawner.findStandSpot(level, block);
        // The spot must see the sky and stand on no fluid.
        if (stand == null || !level.method_8311(stand) || !level.method_8316(stand.method_10074()).method_15769()) return null;
        // Compared squared: closer than 9 blocks is refused.
        if (stand.method_19770(player.method_19538()) < MIN_SPAWN_DIST * MIN_SPAWN_DIST) return null;
        // Only a spot the player is already looking at.
        return PlayerUtil.lookingAt(player, class_243.method_24955(stand).method_1031(0, 0.4, 0)) ? stand : null;
    }

    private static void spawnChicken(class_3218 level, class_3222 player, class_2338 stand) {
        class_1428 chicken = class_1299.field_6132.method_5883(level);
        if (chicken == null) return;
        chicken.method_5808(stand.method_10263() + 0.5, stand.method_10264(), stand.method_10260() + 0.5, 0, 0);
        chicken.method_5780(WATCH_TAG);
        chicken.method_5971();
        chicken.method_5803(true);
        ((MobAccessor) chicken).telvano$getGoalSelector().method_35113(goal -> true);
        // The largest value pushes its next egg out of reach.
        chicken.field_6739 = Integer.MAX_VALUE;
        face(chicken, player.method_33571());
        // Id and counters are set before adding it, so the next tick already finds a fresh
        // watcher.
        watcher = chicken.method_5667();
        watchTicks = 0;
        seenTicks = 0;
        lastDistance = -1;
        level.method_8649(chicken);
    }

    private static @Nullable class_1428 getWatcher(class_3218 level) {
        if (watcher == null) return null;
        // A dead or unloaded watcher clears the id, which lets placing start again.
        if (level.method_14190(watcher) instanceof class_1428 chicken && chicken.method_5805()) return chicken;
        watcher = null;
        return null;
    }

    private static void killWatcher(class_3218 level) {
        class_1428 chicken = getWatcher(level);
        if (chicken != null) chicken.method_31472();
        watcher = null;
        seenTicks = 0;
        watchTicks = 0;
        lastDistance = -1;
    }

    /**
     * Once the watcher has been seen, waking up puts a chicken inside the
     * house near the bed, a single time.
     */
    public static void onWake(class_3222 player, ModState state, class_2338 houseBed) {
        if (!state.watchSeen() || state.chickenInside()) return;
        class_3218 level = player.method_51469();

        class_2338 spot = spotInHouse(level, player, houseBed);
        class_1428 chicken = class_1299.field_6132.method_5883(level);
        if (spot == null || chicken == null) return;

        chicken.method_5808(spot.method_10263() + 0.5, spot.method_10264(), spot.method_10260() + 0.5,
                level.method_8409().method_43057() * 360, 0);
        chicken.method_5971();

        level.method_8649(chicken);
        state.setChickenInside();
    }

    /// An indoor spot near the bed the player can't see if there is one; else
    /// any indoor spot; else an outdoor one.
    private static @Nullable class_2338 spotInHouse(class_3218 level, class_3222 player, class_2338 bed) {
        class_2338 fallback = null;
        class_2338 any = null;
        for (class_2338 pos : class_2338.method_10097(bed.method_10069(-8, -2, -8), bed.method_10069(8, 2, 8))) {
            // Squared distance under 4 keeps the chicken at least 2 blocks from the bed.
            if (pos.method_10262(bed) < 4) continue;
            // Needs two air blocks and a solid top below, so a chicken fits standing there.
            if (!level.method_8320(pos).method_26215() || !level.method_8320(pos.method_10084()).method_26215()
                    || !level.method_8320(pos.method_10074()).method_26216(level, pos.method_10074())) continue;
            // Outdoor spots only as a last resort.
            if (level.method_8311(pos)) {
                if (any == null) any = pos.method_10062();
                continue;
            }
            // The first indoor spot out of the player's sight is taken at once.
            if (!PlayerUtil.seesBlock(player, pos)) return pos.method_10062();
            if (fallback == null) fallback = pos.method_10062();
        }
        return fallback != null ? fallback : any;
    }

    /**
     * Sleeping in the home bed with the chicken inside makes a nearby chest
     * open and close by itself, once.
     */
    private static void onSleepStart(class_3222 player, class_2338 pos) {
        ModState state = ModState.get(player.field_13995);
        // Any sleep removes a live watcher, even when the chest step does not run.
        killWatcher(player.field_13995.method_30002());
        if (state.finished() || !state.chickenInside()) return;
        if (state.chestDone()) return;
        // Only in the overworld, and only in the recorded home bed.
        if (player.method_37908().method_27983() != class_1937.field_25179) return;
        if (!pos.equals(state.homeBed())) return;

        class_3218 level = player.method_51469();
        class_2338 origin = findChest(level, player, pos);
        if (origin == null) return;

        // The chest opens after a short delay, only if he is still asleep.
        Scheduler.run(player.field_13995, DELAY, () -> {
            // The chest may have been broken in the delay, and the player may have woken.
            if (!player.method_6113()
                    || !(level.method_8320(origin).method_26204() instanceof class_2281)) return;
            chestLid(level, origin, true);
            level.method_8396(null, origin, class_3417.field_14982, class_3419.field_15245, 0.5F, 0.9F);
            // Marked done once it opens; the closing step does not depend on it.
            state.setChestDone();
            // And it shuts again on its own.
            Scheduler.run(player.field_13995, OPEN_TIME, () -> {
                // Closes only if a chest still stands there after OPEN_TIME ticks.
                if (level.method_8320(origin).method_26204() instanceof class_2281) {
                    chestLid(level, origin, false);
                    level.method_8396(null, origin, class_3417.field_14823, class_3419.field_15245, 0.5F, 0.9F);
                }
            });
        });
    }

    /**
     * The first chest around the bed the player can see; otherwise the one
     * nearest the bed.
     */
    private static @Nullable class_2338 findChest(class_3218 level, class_3222 player, class_2338 pos) {
        // Searches up to 32 around the bed for chest block entities.
        List<class_2338> chests = Home.find(level, pos, (p, s) -> level.method_8321(p) instanceof class_2595, 32);
        class_2338 origin = null;
        for (class_2338 chest : chests) {
            if (PlayerUtil.seesBlock(player, chest)) return chest;
            // Squared distances are compared, which gives the same order as real distances.
            if (origin == null || chest.method_10262(pos) < origin.method_10262(pos)) origin = chest;
        }
        return origin;
    }

    /** Opens or closes the lid, on both halves of a double chest. */
    private static void chestLid(class_3218 level, class_2338 pos, boolean open) {
        class_2680 state = level.method_8320(pos);
        level.method_8427(pos, state.method_26204(), 1, open ? 1 : 0);
        // A single chest has no second half; otherwise the other half is found from the facing and
        // type and opened too.
        if (state.method_28498(class_2281.field_10770) && state.method_11654(class_2281.field_10770) != class_2745.field_12569) {
            level.method_8427(pos.method_10093(class_2281.method_9758(state)), state.method_26204(),
                    1, open ? 1 : 0);
        }
    }

    private static boolean eveningTime(class_3218 level) {
        long t = level.method_8532() % 24000L;
        // Ticks 12000 to 22999 of each day count as evening and night.
        return t >= 12000L && t < 23000L;
    }

    private static @Nullable class_2338 findBed(class_3218 level, class_2338 center) {
        class_2338 best = null;
        for (class_2338 pos : class_2338.method_10097(center.method_10069(-12, -4, -12), center.method_10069(12, 4, 12))) {
            if (level.method_8320(pos).method_26204() instanceof class_2244) {
                if (best == null || pos.method_10262(center) < best.method_10262(center)) best = pos.method_10062();
            }
        }
        return best;
    }

    private static void face(class_1428 chicken, class_243 target) {
        class_243 delta = target.method_1020(chicken.method_19538());
        // atan2 of z over x in degrees, minus 90, gives the yaw; e.g. a target straight along +z
        // gives 0.
        float yaw = (float) (class_3532.method_15349(delta.field_1350, delta.field_1352) * (180.0 / Math.PI)) - 90.0F;
        chicken.method_36456(yaw);
        // Body and head yaw are set too so it turns at once and does not swing back.
        chicken.field_6283 = yaw;
        chicken.field_6241 = yaw;
    }

    public static void onServerStopping(MinecraftServer server) {
        killWatcher(server.method_30002());
        lastTryDay = -1;
        nextTry = 0;
    }

    public static void resetAll(MinecraftServer server, ModState state) {
        killWatcher(server.method_30002());
        lastTryDay = -1;
        // 0 lets a try happen at once; -1 for the day matches no real day.
        nextTry = 0;
        state.resetNights();
    }

    public static String describe(ModState state) {
        return "chicken at the door seen: " + state.watchSeen() + ", chicken inside: " + state.chickenInside()
                + ", chest opened: " + state.chestDone();
    }
}
