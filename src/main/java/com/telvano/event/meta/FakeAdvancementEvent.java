package com.telvano.event.meta;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.network.ClientEffect;
import com.telvano.network.Network;
import com.telvano.player.PlayerUtil;

/** Shows a fake advancement while the player is in a cave and has a home bed. */
public class FakeAdvancementEvent extends BaseEvent {
    /**
     * The super arguments are an id, a category and three numbers whose meaning lives in
     * BaseEvent; the trailing false is shared by every event here.
     */
    public FakeAdvancementEvent() { super("fake_advancement", Category.META, 3, 1, 8, false); }

    @Override
    public boolean canRun(Ctx ctx) {
        // Both conditions must hold; with no home bed recorded the event never runs, wherever the
        // player is.
        return PlayerUtil.inCave(ctx.player()) && ctx.state().homeBed() != null;
    }

    @Override
    public boolean run(Ctx ctx) {
        Network.sendFx(ctx.player(), ClientEffect.FAKE_ADVANCEMENT, 0);
        return true;
    }
}
