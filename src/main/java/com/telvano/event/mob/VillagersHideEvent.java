/*
 * When the level's method_8530 check holds and no hide is running, gathers villagers in the box
 * widened by 32 that pass method_5805 and fail method_6109. It hands them to VillageHide.begin.
 */
package com.telvano.event.mob;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.mob.VillageHide;

import java.util.List;

import net.minecraft.class_1646;

/** Adult villagers near the player go into hiding during the day. */
public class VillagersHideEvent extends BaseEvent {

    public VillagersHideEvent() {
        super("villagers_hide", Category.MOB, 3, 1, 10, false);
    }

    @Override
    public boolean canRun(Ctx ctx) {
        return ctx.level().method_8530() && !VillageHide.active();
    }

    @Override
    public boolean run(Ctx ctx) {
        List<class_1646> villagers = ctx.level().method_8390(class_1646.class,
                ctx.player().method_5829().method_1014(32),
                v -> v.method_5805() && !v.method_6109());
        // An empty list is handed over too; begin's return value alone decides whether the event
        // counts as run.
        return VillageHide.begin(villagers);
    }
}
