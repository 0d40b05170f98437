package com.telvano.event.sound;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.network.ClientEffect;
import com.telvano.network.Network;
import com.telvano.player.PlayerUtil;

/**
 * Silence — sends the silence effect to a player on the surface for two to
 * four minutes.
 */
public class SilenceEvent extends BaseEvent {

    public SilenceEvent() {
        super("silence", Category.SOUND, 3, 2, 10, false);
    }

    @Override
    public boolean canRun(Ctx ctx) {
        return PlayerUtil.onSurface(ctx.player());
    }

    @Override
    public boolean run(Ctx ctx) {
        // 120 possible extra seconds, so the duration is 120 to 239 seconds, at most 4780 ticks.
        int durationTicks = 20 * (120 + ctx.random().method_43048(120));
        Network.sendFx(ctx.player(), ClientEffect.SILENCE, durationTicks);
        return true;
    }
}
