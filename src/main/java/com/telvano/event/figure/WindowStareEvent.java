/*
 * At night, while the player is inside the home and under a roof, puts a figure outside a nearby
 * window looking in. run scans a box around the player for the two window block types and skips
 * any within 3 blocks. For each remaining one it steps one block outward, away from the player's
 * eyes. A stand spot is accepted only if it is under open sky and glassLine finds a clear or
 * nearly clear sight line from the player's eyes to the figure's eye height; the first such window
 * is used.
 */
package com.telvano.event.figure;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.mob.FigureSpawner;
import com.telvano.world.Home;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

/** Someone's looking in from outside. */
public class WindowStareEvent extends BaseEvent {

    /**
     * This is the half-width of the scan box, which spans 21 by 6 by 21 blocks, or 2,646
     * positions, each read on every call.
     */
    private static final int SEARCH = 10;

    public WindowStareEvent() {
        super("window_stare", Category.MOB, 3, 1, 14, false);
    }

    @Override public boolean canRun(Ctx ctx) {
        class_2338 home = ctx.state().homeBed();
        return home != null && ctx.level().method_23886() && !FigureSpawner.active()
            && Home.isInside(home, ctx.player().method_24515())
            && !ctx.level().method_8311(ctx.player().method_24515());
    }

    @Override public boolean run(Ctx ctx) {
        var level = ctx.level();
        class_2338 position = ctx.player().method_24515();

        for (class_2338 glass : class_2338.method_10097(position.method_10069(-SEARCH, -2, -SEARCH),
                position.method_10069(SEARCH, 3, SEARCH))) {
            class_2680 state = level.method_8320(glass);
            if (!state.method_27852(class_2246.field_10033) && !state.method_27852(class_2246.field_10285)) continue;
            // The distance is squared, so a value under 9 means the glass is closer than 3 blocks.
            if (glass.method_10262(position) < 9) continue;

            class_243 fromPlayer = class_243.method_24953(glass).method_1020(ctx.player().method_33571());
            class_2350 outward = class_2350.method_10142(fromPlayer.field_1352, 0.0, fromPlayer.field_1350);
            class_2338 stand = FigureSpawner.findStandSpot(level, glass.method_10093(outward).method_10074());

            // Adding 1.6 above the feet approximates eye height, and the open-sky check keeps the
            // figure outdoors.
            if (stand != null && level.method_8311(stand) && glassLine(ctx, class_243.method_24955(stand).method_1031(0, 1.6, 0))) {
                return FigureSpawner.spawn(level, ctx.player(), class_243.method_24955(stand), FigureSpawner.Kind.WINDOW_OUTSIDE) != null;
            }
        }
        return false;
    }

    // true when nothing is hit, or the hit lands within a block of the target
    private static boolean glassLine(Ctx ctx, class_243 target) {
        // The ray runs from the player's eyes to the target, with the player passed as the entity
        // for the context.
        class_3965 hit = ctx.level().method_17742(new class_3959(ctx.player().method_33571(), target,
            class_3959.class_3960.field_23142, class_3959.class_242.field_1348, ctx.player()));
        // Compares squared distance against 1.0: a hit 0.8 blocks short of the target (0.64) still
        // counts, while a hit 2 blocks short (4.0) does not.
        return hit.method_17783() == class_239.class_240.field_1333 || hit.method_17784().method_1025(target) < 1.0;
    }
}
