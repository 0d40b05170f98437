package com.telvano.event.mob;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;

/** Starts a cold spell that lasts one in-game day. */
public class ColdVillagers extends BaseEvent {

    public ColdVillagers() {
        super("cold_villagers", Category.MOB, 3, 1, 8, false);
    }

    @Override
    public boolean run(Ctx ctx) {
        // 24000 ticks is one full in-game day, so the cold ends at the same time of day on the
        // next day. The value is an absolute level time, not a duration.
        ctx.state().setColdUntil(ctx.level().method_8510() + 24000L);
        return true;
    }
}
