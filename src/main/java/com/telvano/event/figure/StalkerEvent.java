/*
 * Spawns a stalking figure 24 to 34 blocks from the player at night. canRun requires night, no
 * active figure, the player on the surface under open sky, and a light level below 10 at their
 * position. run samples up to 24 points to the sides or behind and keeps only loaded, dry stand
 * spots within 10 blocks of the player's height. It spawns at the first spot outside the player's
 * gaze. Unlike the distant figure, its range is fixed and not tied to view distance.
 */
package com.telvano.event.figure;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.mob.FigureSpawner;
import com.telvano.player.PlayerUtil;

import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3532;

/** A figure watching from the dark. */
public class StalkerEvent extends BaseEvent {

    public StalkerEvent() {
        super("stalker", Category.MOB, 3, 2, 12, false);
    }

    @Override public boolean canRun(Ctx ctx) {
        var level = ctx.level();
        class_2338 pos = ctx.player().method_24515();
        return level.method_23886() && !FigureSpawner.active() && PlayerUtil.onSurface(ctx.player())
            && level.method_8311(pos) && level.method_8314(class_1944.field_9282, pos) < 10;
    }

    @Override public boolean run(Ctx ctx) {
        var level = ctx.level();
        for (int attempt = 0; attempt < 24; attempt++) {
            double angle = Math.toRadians(ctx.player().method_36454()
                + (ctx.random().method_43056() ? 1 : -1) * (80 + ctx.random().method_43057() * 90));
            double distance = 24 + ctx.random().method_43058() * 10;
            int x = class_3532.method_15357(ctx.player().method_23317() - Math.sin(angle) * distance);
            int z = class_3532.method_15357(ctx.player().method_23321() + Math.cos(angle) * distance);

            if (!level.method_22340(new class_2338(x, 0, z))) continue;
            class_2338 stand = FigureSpawner.findStandSpot(level,
                new class_2338(x, level.method_8624(class_2902.class_2903.field_13203, x, z), z));
            if (stand == null || !level.method_8316(stand.method_10074()).method_15769()) continue;
            // Skips cliffs and pits; for example a spot at y 80 is rejected for a player at y
            // 69.5, a difference of 10.5.
            if (Math.abs(stand.method_10264() - ctx.player().method_23318()) > 10) continue;

            // The head height, one block above the feet, is what must be out of view.
            if (!PlayerUtil.lookingAt(ctx.player(), class_243.method_24955(stand).method_1031(0, 1, 0))) {
                return FigureSpawner.spawn(level, ctx.player(), class_243.method_24955(stand), FigureSpawner.Kind.STALKER) != null;
            }
        }
        return false;
    }
}
