package com.telvano.event.sleep;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;

import net.minecraft.class_3468;

/** Bumps two of the player's custom stats as if they had been up and about. */
public class StatsEvent extends BaseEvent {

    public StatsEvent() {
        super("stats_bump", Category.SLEEP, 2, 3, 6, false);
    }

    @Override
    public boolean run(Ctx ctx) {
        // steps is 300 to 899. The stat is raised by steps * 100, which is 30000 to 89900 units.
        int steps = 300 + ctx.random().method_43048(600);
        ctx.player().method_7342(class_3468.field_15419.method_14956(class_3468.field_15377), steps * 100);
        // The second stat rises by 20 to 79.
        ctx.player().method_7342(class_3468.field_15419.method_14956(class_3468.field_15428),
                20 + ctx.random().method_43048(60));
        return true;
    }
}
