package com.telvano.event.meta;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.network.ClientEffect;
import com.telvano.network.Network;

/** Sends the screenshot eyes effect while no menu is open and the player is not sleeping. */
public class ScreenshotEvent extends BaseEvent {
    public ScreenshotEvent() { super("screenshot", Category.META, 2, 1, 6, false); }

    @Override
    public boolean canRun(Ctx ctx) {
        // Suppressed while a menu is open or the player is sleeping.
        return !ctx.session().menuOpen() && !ctx.player().method_6113();
    }

    @Override
    public boolean run(Ctx ctx) {
        Network.sendFx(ctx.player(), ClientEffect.SCREENSHOT_EYES, 0);
        return true;
    }
}
