package com.telvano.event;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.player.PlayerUtil;

/** Arms {@link DiamondStuff} while the player is in a cave, so the next diamond ore broken vanishes. */
public class DiamondShortEvent extends BaseEvent {

    public DiamondShortEvent() {
        super("diamond_short_arm", Category.INVENTORY, 1, 2, 6, false);
    }

    @Override
    public boolean canRun(Ctx ctx) {
        // Not offered while already armed, so arming twice has no effect.
        return PlayerUtil.inCave(ctx.player()) && !DiamondStuff.armed();
    }

    @Override
    public boolean run(Ctx ctx) {
        // Arming itself does nothing visible; the ore only vanishes later in
        // DiamondStuff.blockBroken.
        DiamondStuff.arm();
        return true;
    }
}
