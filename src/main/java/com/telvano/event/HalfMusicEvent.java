/*
 * Has no precondition of its own and always reports success after sending the HALF_MUSIC client
 * effect with argument 0 to the context's player through Network.sendFx.
 */
package com.telvano.event;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.network.ClientEffect;
import com.telvano.network.Network;

/**
 * Sends the half-music effect to the player's client.
 */
public class HalfMusicEvent extends BaseEvent {

    public HalfMusicEvent() {
        super("half_music", Category.SOUND, 0, 4, 8, false);
    }

    @Override
    public boolean run(Ctx ctx) {
        Network.sendFx(ctx.player(), ClientEffect.HALF_MUSIC, 0);
        return true;
    }
}
