/*
 * Spawns a distant figure far out from a player on the surface, off to the side or behind them.
 * canRun only allows this when the player is on the surface and no figure is already active. run
 * tries up to 24 random points on a ring whose radius comes from the player's view distance, and
 * snaps each point to the terrain top through FigureSpawner.findStandSpot. It spawns at the first
 * dry spot the player is not looking at, and returns false if every attempt fails or the spawner
 * returns null.
 */
package com.telvano.event.figure;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.mob.FigureSpawner;
import com.telvano.player.PlayerUtil;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3532;

/** A figure far off across the open land. */
public class DistantFigureEvent extends BaseEvent {

    public DistantFigureEvent() {
        super("distant_figure", Category.MOB, 3, 2, 10, false);
    }

    @Override public boolean canRun(Ctx ctx) {
        return PlayerUtil.onSurface(ctx.player()) && !FigureSpawner.active();
    }

    @Override public boolean run(Ctx ctx) {
        var level = ctx.level();
        // the far end of the loaded chunks, but not so far it's unreadable
        double distance = class_3532.method_15350(ctx.player().method_52371() * 16.0 - 24, 56, 120);
        for (int attempt = 0; attempt < 24; attempt++) {
            // The yaw offset is 100 to 160 degrees to the left or right, so the point falls behind
            // the player's shoulder rather than in front.
            double angle = Math.toRadians(ctx.player().method_36454()
                + (ctx.random().method_43056() ? 1 : -1) * (100 + ctx.random().method_43057() * 60));
            // Each attempt comes up to 16 blocks closer than the ring, so repeated tries land at
            // different ranges.
            double d = distance - ctx.random().method_43058() * 16;
            // The -sin for x and +cos for z match the game's yaw convention, where yaw 0 faces
            // positive z.
            int x = class_3532.method_15357(ctx.player().method_23317() - Math.sin(angle) * d);
            int z = class_3532.method_15357(ctx.player().method_23321() + Math.cos(angle) * d);

            if (!level.method_22340(new class_2338(x, 0, z))) continue; // never populate an unloaded chunk
            class_2338 stand = FigureSpawner.findStandSpot(level,
                new class_2338(x, level.method_8624(class_2902.class_2903.field_13203, x, z), z));
            if (stand == null) continue;

            // Rejects spots whose block below holds fluid, and spots whose head height (one block
            // above the feet) is in the player's view.
            if (level.method_8316(stand.method_10074()).method_15769()
                && !PlayerUtil.lookingAt(ctx.player(), class_243.method_24955(stand).method_1031(0, 1, 0))) {
                return FigureSpawner.spawn(level, ctx.player(), class_243.method_24955(stand), FigureSpawner.Kind.DISTANT) != null;
            }
        }
        return false;
    }
}
