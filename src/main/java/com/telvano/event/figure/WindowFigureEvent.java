/*
 * Places a figure just past a window near the home bed, on the side away from the player, while
 * the player is 18 to 56 blocks from that bed. canRun also requires a recorded bed, no active
 * figure, the player on the surface, and a session not-moving value of at most 20. run walks the
 * window blocks that Home.find returns and the player can see, and tries stand spots one and then
 * two blocks outward from each.
 */
package com.telvano.event.figure;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.mob.FigureSpawner;
import com.telvano.player.PlayerUtil;
import com.telvano.world.Home;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;

/** Someone's at the glass. */
public class WindowFigureEvent extends BaseEvent {

    // how far from the home bed the player has to be
    private static final double MIN_DISTANCE = 18;
    /**
     * Both bounds are checked inclusively in canRun, so a distance of exactly 18 or 56 blocks
     * still qualifies.
     */
    private static final double MAX_DISTANCE = 56;

    public WindowFigureEvent() {
        super("window_figure", Category.MOB, 3, 2, 12, false);
    }

    @Override public boolean canRun(Ctx ctx) {
        class_2338 home = ctx.state().homeBed();
        if (home == null || FigureSpawner.active() || ctx.session().notMoving() > 20) return false;

        // The square root of the squared distance gives the straight-line distance in blocks from
        // the bed to the player.
        double distance = Math.sqrt(home.method_19770(ctx.player().method_19538()));
        return distance >= MIN_DISTANCE && distance <= MAX_DISTANCE && PlayerUtil.onSurface(ctx.player());
    }

    @Override public boolean run(Ctx ctx) {
        var level = ctx.level();
        class_2338 home = ctx.state().homeBed();
        // The bed is checked again because it can be cleared between canRun and run.
        if (home == null) return false;

        // window blocks the player can see
        for (class_2338 pane : Home.find(level, home, (pos, state) ->
            (state.method_27852(class_2246.field_10033) || state.method_27852(class_2246.field_10285))
            && PlayerUtil.seesBlock(ctx.player(), pos), 24)) {
            class_243 fromPlayer = class_243.method_24953(pane).method_1020(ctx.player().method_19538());
            // Takes the direction nearest the horizontal player-to-pane vector, so stepping along
            // it moves past the glass away from the player; the zeroed y keeps the result
            // horizontal.
            class_2350 outward = class_2350.method_10142(fromPlayer.field_1352, 0.0, fromPlayer.field_1350);

            for (int d = 1; d <= 2; d++) {
                class_2338 stand = FigureSpawner.findStandSpot(level, pane.method_10079(outward, d).method_10074());
                if (stand == null || level.method_8311(stand)) continue; // never out in the open

                // Returns on the first accepted spot even when the spawn yields null, so later
                // panes are never tried.
                return FigureSpawner.spawn(level, ctx.player(), class_243.method_24955(stand), FigureSpawner.Kind.WINDOW) != null;
            }
        }
        return false;
    }
}
