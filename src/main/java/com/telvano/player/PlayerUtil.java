/*
 * Provides stateless checks on a server player: whether a point is in view, which dimension it is
 * in, whether it is underground, and whether it is in danger. lookingAt combines a view-cone test
 * with a raycast. inCave compares the block position with a heightmap. inTrouble runs cheap flag
 * checks before block and entity scans, and reads the hurt counter kept by Players.
 */
package com.telvano.player;

import java.util.List;

import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3486;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

/** View-tolerant player-state helpers. */
public final class PlayerUtil {
    private static final double FOV_HALF = 75.0;
    /**
     * Cosine of 75 degrees, about 0.259; a direction passes the cone test when its dot product
     * with the look vector is at least this, giving a 150 degree cone.
     */
    private static final double COS = Math.cos(Math.toRadians(FOV_HALF));

    /** Generous at close range, strict in the distance. */
    public static boolean lookingAt(class_3222 player, class_243 target) {
        class_243 eye = player.method_33571();
        class_243 toTarget = target.method_1020(eye);
        double distance = toTarget.method_1033();
        // Anything within one block of the eye counts as seen whatever the direction; this also
        // keeps the division below away from zero.
        if (distance < 1.0) return true;
        class_243 look = player.method_5828(1f);
        // The offset is scaled to unit length by 1 / distance before the dot product, so the
        // comparison is against the cone cosine alone.
        if (look.method_1026(toTarget.method_1021(1.0 / distance)) < COS) return false;
        // The target counts as seen if the raycast result has type field_1333 or its hit point is
        // within 1.0 of the target by method_1025, so blocks right at the target do not hide it.
        class_3965 hit = player.method_37908().method_17742(new class_3959(eye, target,
                class_3959.class_3960.field_23142, class_3959.class_242.field_1348, player));
        return hit.method_17783() == class_239.class_240.field_1333 || hit.method_17784().method_1025(target) < 1.0;
    }

    public static boolean seesBlock(class_3222 player, class_2338 pos) {
        return lookingAt(player, class_243.method_24953(pos));
    }

    public static boolean isOverworld(class_3222 player) {
        return player.method_37908().method_27983() == class_1937.field_25179;
    }

    public static boolean inCave(class_3222 player) {
        class_3218 level = player.method_51469();
        class_2338 pos = player.method_24515();
        // A position where method_8311 holds is never a cave. Otherwise the player must be more
        // than 8 below the field_13203 height of its column: with surface 70, only y 61 or lower
        // is true.
        if (level.method_8311(pos)) return false;
        int surface = level.method_8624(class_2902.class_2903.field_13203, pos.method_10263(), pos.method_10260());
        return pos.method_10264() < surface - 8;
    }

    public static boolean onSurface(class_3222 player) {
        return isOverworld(player) && !inCave(player);
    }

    /** Whether the player is in any active danger; creative and spectator players never are. */
    public static boolean inTrouble(class_3222 player) {
        // Checks return true on the first match, cheapest first: the four player flags, health
        // under 10, or fewer than 200 PlayerData ticks since the last hurt.
        if (player.method_7337() || player.method_7325()) return false;
        if (!player.method_24828() || player.method_5799() || player.method_5771() || player.method_5809()) return true;
        if (player.method_6032() < 10f || Players.get(player).sinceHurt() < 200) return true;
        class_3218 level = player.method_51469();
        class_2338 pos = player.method_24515();
        // Scans a 9 by 6 by 9 box of fluid states, x and z from -4 to 4 and y from -3 to 2, which
        // is 486 positions.
        for (class_2338 near : class_2338.method_10097(pos.method_10069(-4, -3, -4), pos.method_10069(4, 2, 4))) {
            if (level.method_8316(near).method_15767(class_3486.field_15518)) return true;
        }
        // For each of the 25 columns in a 5 by 5 square, counts empty blocks downward starting one
        // below the feet; the break stops at the first non-empty one, and four in a row count as
        // trouble.
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                int drop = 0;
                for (int y = 1; y <= 4; y++) {
                    if (!level.method_8320(pos.method_10069(x, -y, z)).method_26215()) break;
                    drop++;
                }
                if (drop >= 4) return true;
            }
        }
        // Last, any class_1308 in the player box grown by 16 whose method_5968 is this player.
        class_238 box = player.method_5829().method_1014(16.0);
        List<class_1308> targeting = level.method_8390(class_1308.class, box,
                mob -> mob.method_5968() == player);
        return !targeting.isEmpty();
    }

    private PlayerUtil() {
    }
}
