/*
 * Sound event that does not override canRun, so when it may run is left to BaseEvent. run sends
 * the wrong-direction client effect for 1800 ticks and reports success.
 */
package com.telvano.event.sound;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.network.ClientEffect;
import com.telvano.network.Network;

/**
 * Sends the wrong-direction effect to the player for 90 seconds.
 */
public class WrongDir extends BaseEvent {

    public WrongDir() {
        super("wrong_direction", Category.SOUND, 2, 3, 8, false);
    }

    @Override
    public boolean run(Ctx ctx) {
        Network.sendFx(ctx.player(), ClientEffect.WRONG_DIRECTION, 20 * 90);
        return true;
    }
}
