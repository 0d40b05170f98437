/*
 * Starts a NoMobs period once the player has spent long enough underground and has only just come
 * back to the surface. At stage 3 or later it also sends the player a SILENCE client effect with
 * the same tick count.
 */
package com.telvano.event.mob;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.mob.NoMobs;
import com.telvano.network.ClientEffect;
import com.telvano.network.Network;
import com.telvano.player.PlayerUtil;
import com.telvano.story.Config;

/** Returning to the surface leaves a strange quiet where nothing stirs. */
public class MoblessEvent extends BaseEvent {

    /**
     * Three minutes at 20 ticks per second, which is 3600 ticks.
     */
    private static final int MIN_BELOW = 20 * 60 * 3;

    public MoblessEvent() {
        super("mobless", Category.MOB, 2, 3, 10, false);
    }

    @Override
    public boolean canRun(Ctx ctx) {
        // Requires at least MIN_BELOW cave ticks and less than Config.MINUTE since leaving the
        // cave, so the event can only fire shortly after the player returns.
        return PlayerUtil.onSurface(ctx.player())
                && !NoMobs.active()
                && ctx.session().caveTicks() >= MIN_BELOW
                && ctx.session().sinceCave() < Config.MINUTE;
    }

    @Override
    public boolean run(Ctx ctx) {
        // 240 seconds plus the random offset from method_43048(90), converted to ticks; an offset
        // of 30 gives 20 * 270 = 5400 ticks.
        int ticks = 20 * (240 + ctx.random().method_43048(90));
        NoMobs.begin(ticks);
        if (ctx.state().stage() >= 3) {
            Network.sendFx(ctx.player(), ClientEffect.SILENCE, ticks);
        }
        return true;
    }
}
