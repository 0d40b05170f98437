/*
 * Drives at most one tagged zombie that mirrors the player's movement, with its state kept in
 * static fields shared across calls. adopt tags the mob, empties its goal and target selectors and
 * records its UUID, a countdown and the player's position. tick, called once per server tick,
 * moves the mob by the player's change in position since the previous call and ends the effect
 * through vanish. vanish removes the mob if it can still be found, then reset clears the state so
 * active reports false.
 */
package com.telvano.mob;

import com.telvano.mixin.MobAccessor;
import com.telvano.player.PlayerUtil;

import java.util.UUID;

import net.minecraft.class_1642;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_4050;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/** A zombie that copies the player's movement until it has been seen and looked away from, dies, runs out of time or day comes. */
public final class MimicZombie {
    /**
     * Command tag that marks the mimic; NoMobs skips any mob carrying it, so the mimic is never
     * culled.
     */
    public static final String TAG = "telvano_mimic";
    /**
     * Lifetime in ticks: 20 times 180 gives 3600.
     */
    private static final int MAX_DURATION = 20 * 180;

    @Nullable
    private static UUID zombie;
    private static int ticksLeft;
    /**
     * Player position at the previous tick; tick subtracts it from the current position to get the
     * per-tick movement, so adopt must set it or the first step would be the player's whole
     * position.
     */
    private static class_243 playerLastPos = class_243.field_1353;
    /** Set once the player has looked at it; looking away afterwards makes it vanish. */
    private static boolean seen;

    /**
     * Only one mimic is tracked: adopting a second mob overwrites the UUID, and the earlier mob
     * keeps its tag and empty selectors but is no longer driven.
     */
    public static void adopt(class_1642 mob, class_3222 player) {
        mob.method_5780(TAG);
        mob.method_5971();
        ((MobAccessor) mob).telvano$getGoalSelector().method_35113(goal -> true);
        ((MobAccessor) mob).telvano$getTargetSelector().method_35113(target -> true);
        mob.method_5980(null);
        zombie = mob.method_5667();
        ticksLeft = MAX_DURATION;
        playerLastPos = player.method_19538();
        seen = false;
    }

    public static boolean active() {
        return zombie != null;
    }

    public static void tick(MinecraftServer server, class_3222 player) {
        if (zombie == null) return;
        // The pre-decrement only runs once the mob is found alive, and any failed check ends the
        // effect through vanish.
        if (!(server.method_30002().method_14190(zombie) instanceof class_1642 mob)
                || !mob.method_5805() || --ticksLeft <= 0 || server.method_30002().method_8530()) {
            vanish(server);
            return;
        }

        boolean lookingAt = PlayerUtil.lookingAt(player, mob.method_33571());
        // seen latches true the first time the player looks at the mob and stays true until reset.
        seen |= lookingAt;
        if (seen && !lookingAt) {
            vanish(server);
            return;
        }

        // The player's movement since the last tick becomes the zombie's movement.
        class_243 velocity = player.method_19538().method_1020(playerLastPos);
        // Updated only after the difference is taken, so the next tick measures from here.
        playerLastPos = player.method_19538();
        mob.method_5980(null);
        mob.method_5942().method_6340();
        mob.method_18800(velocity.field_1352, mob.method_18798().field_1351, velocity.field_1350);
        mob.method_18380(player.method_5715() ? class_4050.field_18081 : class_4050.field_18076);
        // A rise above 0.15 in one tick counts as a jump, and 0.42 is applied only while
        // method_24828 is true, so rises in mid-air do not stack.
        if (velocity.field_1351 > 0.15 && mob.method_24828()) mob.method_18800(mob.method_18798().field_1352, 0.42, mob.method_18798().field_1350);
        mob.method_5988().method_6226(player, 360.0f, 360.0f);
    }

    private static void vanish(MinecraftServer server) {
        if (zombie != null && server.method_30002().method_14190(zombie) instanceof class_1642 mob) {
            mob.method_31472();
        }
        reset();
    }

    public static void reset() {
        zombie = null;
        ticksLeft = 0;
        seen = false;
    }

    private MimicZombie() {
    }
}
