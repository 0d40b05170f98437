/*
 * Sends the echo-steps client effect, with a random length, to a player who is in a cave; run
 * always reports success.
 */
package com.telvano.event.sound;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.network.ClientEffect;
import com.telvano.network.Network;
import com.telvano.player.PlayerUtil;

/**
 * Sends the echoing footsteps effect to a player in a cave for 14 to 25 seconds.
 */
public class EchoStepsEvent extends BaseEvent {

    public EchoStepsEvent() {
        super("echo_steps", Category.SOUND, 2, 3, 10, false);
    }

    @Override
    public boolean canRun(Ctx ctx) {
        return PlayerUtil.inCave(ctx.player());
    }

    @Override
    public boolean run(Ctx ctx) {
        // nextInt(12) gives 0 to 11, so the duration is 14 to 25 seconds; for example, a roll of 5
        // gives 20 * (14 + 5) = 380 ticks.
        int durationTicks = 20 * (14 + ctx.random().method_43048(12));
        Network.sendFx(ctx.player(), ClientEffect.ECHO_STEPS, durationTicks);
        return true;
    }
}
