/*
 * Keeps a static list of villager UUIDs and a tick counter that together run one scene lasting up
 * to 1200 ticks. begin needs at least three villagers. tick then, every 20 ticks, gives each live
 * villager two memory entries built from its stored field_18438 position, or from a spot away from
 * the player when it has none. On tick 240 it shuts the doors around the player once. After
 * DURATION the list is cleared, so active turns false.
 */
package com.telvano.mob;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1646;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4099;
import net.minecraft.class_4140;
import net.minecraft.class_4142;
import net.minecraft.class_4208;
import net.minecraft.server.MinecraftServer;

/** Nearby villagers head home (or away from the player), and after a while the open doors
 *  around the player are shut. */
public final class VillageHide {
    /**
     * Length of the whole scene: 20 times 60 gives 1200 ticks.
     */
    private static final int DURATION = 20 * 60;
    /**
     * Doors are shut exactly once, on the tick where the counter equals 240.
     */
    private static final int CLOSE_AFTER = 20 * 12;

    private static final List<UUID> villagers = new ArrayList<>();
    private static int ticks;

    public static boolean begin(List<class_1646> nearby) {
        // With fewer than three villagers nothing starts and any running list is kept.
        if (nearby.size() < 3) return false;
        villagers.clear();
        nearby.forEach(v -> villagers.add(v.method_5667()));
        ticks = 0;
        return true;
    }

    public static boolean active() {
        return !villagers.isEmpty();
    }

    public static void tick(MinecraftServer server, class_3222 player) {
        if (villagers.isEmpty()) return;
        ticks++;
        // ticks starts at 0 and is incremented first, so tick 1200 still runs and tick 1201
        // releases.
        if (ticks > DURATION) {
            release();
            return;
        }
        // The orders are rewritten every 20 ticks rather than set once.
        if (ticks % 20 == 0) goHome(server, player);
        if (ticks == CLOSE_AFTER) shutDoors(player);
    }

    private static void goHome(MinecraftServer server, class_3222 player) {
        for (UUID uuid : villagers) {
            if (!(server.method_30002().method_14190(uuid) instanceof class_1646 villager) || !villager.method_5805()) continue;
            // The stored position is used when present; orElseGet computes the fallback spot only
            // when it is missing.
            class_2338 home = villager.method_18868().method_18904(class_4140.field_18438)
                    .map(class_4208::comp_2208).orElseGet(() -> notNear(villager, player));
            villager.method_18868().method_18878(class_4140.field_18445, new class_4142(home, 0.65f, 1));
            villager.method_18868().method_18878(class_4140.field_18446, new class_4099(home));
        }
    }

    /** Without a home: a spot 8 blocks further away from the player on each horizontal axis. */
    private static class_2338 notNear(class_1646 villager, class_3222 player) {
        // Example: a villager at x=5, z=-3 and a player at x=0, z=0 give offsets +8 and -8; on an
        // axis where the two are equal, signum is 0 and that axis is unchanged.
        return villager.method_24515().method_10069(
                (int) Math.signum(villager.method_23317() - player.method_23317()) * 8,
                0,
                (int) Math.signum(villager.method_23321() - player.method_23321()) * 8);
    }

    /** Closes every open door within 24 blocks horizontally and 8 vertically of the player. */
    private static void shutDoors(class_3222 player) {
        class_3218 world = player.method_51469();
        class_2338 center = player.method_24515();
        // The box is 49 by 17 by 49 positions, 40,817 lookups, all done on a single tick.
        for (class_2338 pos : class_2338.method_10097(center.method_10069(-24, -8, -24), center.method_10069(24, 8, 24))) {
            if (!world.method_22340(pos)) continue;
            class_2680 state = world.method_8320(pos);
            // Only class_2323 blocks with field_10945 true and field_10946 equal to
            // class_2756.field_12607 pass; the block above is then changed too, checked only for
            // its type.
            if (!(state.method_26204() instanceof class_2323)
                    || !state.method_11654(class_2323.field_10945)
                    || state.method_11654(class_2323.field_10946) != class_2756.field_12607) continue;
            world.method_8652(pos, state.method_11657(class_2323.field_10945, false), 3);
            class_2680 top = world.method_8320(pos.method_10084());
            if (top.method_26204() instanceof class_2323) {
                world.method_8652(pos.method_10084(), top.method_11657(class_2323.field_10945, false), 3);
            }
        }
    }

    public static void release() {
        villagers.clear();
        ticks = 0;
    }

    private VillageHide() {
    }
}
