/*
 * Plays a hurt sound at a random point 30 to 50 blocks around a player who is on the surface.
 * canRun checks the surface test, and run places the sound at the player's own height and reports
 * success.
 */
package com.telvano.event.sound;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.player.PlayerUtil;

import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Hurt sound from the far distance — something in pain, elsewhere.
 */
public class DistantHurtEvent extends BaseEvent {

    public DistantHurtEvent() {
        super("distant_hurt", Category.SOUND, 3, 2, 8, false);
    }

    @Override
    public boolean canRun(Ctx ctx) {
        return PlayerUtil.onSurface(ctx.player());
    }

    @Override
    public boolean run(Ctx ctx) {
        class_3222 player = ctx.player();
        double angle = ctx.random().method_43058() * Math.PI * 2.0;
        // The distance is 30 plus up to 20 blocks, so a roll of 0.5 gives 30 + 10 = 40 blocks from
        // the player.
        double distance = 30.0 + ctx.random().method_43058() * 20.0;
        double x = player.method_23317() + Math.cos(angle) * distance;
        double z = player.method_23321() + Math.sin(angle) * distance;
        // Volume 3.2 lets the sound carry past the usual range, and the pitch varies between 0.95
        // and just under 1.05.
        ctx.level().method_43128(null, x, player.method_23318(), z, class_3417.field_15115,
                class_3419.field_15248, 3.2F, 0.95F + ctx.random().method_43057() * 0.1F);
        return true;
    }
}
