/*
 * Makes up to 20 attempts to spawn one of three mob types 6 to 10 blocks from the player, at a yaw
 * centred behind them. Each attempt picks a point, checks it is loaded, finds a floor with
 * getFloor, and then checks light, headroom and the player's line of sight before creating the
 * mob. A failed method_17892 check discards the mob and moves on to the next attempt. canRun
 * excludes only difficulty field_5801.
 */
package com.telvano.event.mob;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.player.PlayerUtil;

import java.util.List;

import net.minecraft.class_1267;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

/**
 * A mob appears on a lit floor behind the player, at a spot the player isn't
 * looking at.
 */
public class SpawnInLight extends BaseEvent {

    /**
     * The spawned type is chosen from these three entries by a random index.
     */
    private static final List<class_1299<? extends class_1308>> MOBS = List.of(
            class_1299.field_6051, class_1299.field_6137, class_1299.field_6079);

    public SpawnInLight() {
        super("light_spawn", Category.MOB, 2, 3, 8, true);
    }

    @Override
    public boolean canRun(Ctx ctx) {
        return ctx.level().method_8407() != class_1267.field_5801;
    }

    @Override
    public boolean run(Ctx ctx) {
        class_3218 level = ctx.level();
        for (int attempt = 0; attempt < 20; attempt++) {
            // The player's yaw plus 180, shifted by (r - 0.5) * 120 degrees; for example, yaw 0
            // and r = 0.75 give 180 + 30 = 210.
            float facing = ctx.player().method_36454() + 180
                    + (ctx.random().method_43057() - 0.5F) * 120;
            double rad = Math.toRadians(facing);
            double dist = 6 + ctx.random().method_43058() * 4;
            // The x offset uses -sin and the z offset uses +cos of the same angle that is later
            // given to the mob as its yaw. Y starts at the player's height.
            class_2338 base = class_2338.method_49637(
                    ctx.player().method_23317() - Math.sin(rad) * dist,
                    ctx.player().method_23318(),
                    ctx.player().method_23321() + Math.cos(rad) * dist);
            if (!level.method_22340(base)) {
                continue;
            }
            // getFloor may move the spot from 1 block above to 3 blocks below the player's height;
            // null means no floor was found in that range.
            class_2338 floor = getFloor(level, base);
            if (floor == null) {
                continue;
            }
            // The method_22339 value at the floor block must be at least 8 for the spot to count
            // as lit.
            if (level.method_22339(floor) < 8) {
                continue;
            }
            if (!level.method_8320(floor).method_26215()
                    || !level.method_8320(floor.method_10084()).method_26215()) {
                continue;
            }
            // Tests a point one block above the floor position, so a spot the player is looking at
            // is skipped.
            if (PlayerUtil.lookingAt(ctx.player(),
                    class_243.method_24955(floor).method_1031(0, 1, 0))) {
                continue;
            }
            class_1308 mob = MOBS.get(ctx.random().method_43048(MOBS.size())).method_5883(level);
            // A null mob ends the event instead of starting another attempt.
            if (mob == null) {
                return false;
            }
            mob.method_5808(floor.method_10263() + 0.5, floor.method_10264(),
                    floor.method_10260() + 0.5, facing, 0);
            if (level.method_17892(mob)) {
                mob.method_5943(level, level.method_8404(floor), class_3730.field_16459, null);
                level.method_8649(mob);
                return true;
            }
            mob.method_31472();
        }
        return false;
    }

    /** Finds a walkable surface near a column, scanning up/down a few blocks. */
    private static class_2338 getFloor(class_3218 level, class_2338 base) {
        // Scans dy = 1, 0, -1, -2 and -3 from the top, so the highest position passing
        // method_26215 with a method_26216 block below it wins.
        for (int dy = 1; dy >= -3; dy--) {
            class_2338 at = base.method_10069(0, dy, 0);
            class_2338 below = at.method_10074();
            if (level.method_8320(at).method_26215()
                    && level.method_8320(below).method_26216(level, below)) {
                return at;
            }
        }
        // Null when none of the five heights qualify; the caller then skips the attempt.
        return null;
    }
}
