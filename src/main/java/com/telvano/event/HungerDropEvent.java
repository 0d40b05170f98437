/*
 * Once the session idle value reaches MIN_IDLE and method_7337 is false, this lowers the player's
 * food level by 2 or 3. It reports failure when the level is below 10.
 */
package com.telvano.event;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;

import net.minecraft.class_1702;

/** Hunger bleeds off faster than it should. */
public class HungerDropEvent extends BaseEvent {

    private static final int MIN_IDLE = 20 * 30;

    public HungerDropEvent() {
        super("hunger_drop", Category.PLAYER, 1, 4, 6, true);
    }

    @Override
    public boolean canRun(Ctx ctx) {
        return ctx.session().idle() >= MIN_IDLE && !ctx.player().method_7337();
    }

    @Override
    public boolean run(Ctx ctx) {
        class_1702 food = ctx.player().method_7344();
        if (food.method_7586() < 10) return false; // only when the food bar is at least 10
        // method_43048(2) yields 0 or 1, so the drop is 2 or 3. From the minimum of 10 the level
        // ends at 8 or 7 and never goes negative.
        food.method_7580(food.method_7586() - (2 + ctx.random().method_43048(2)));
        food.method_7581(0f);
        return true;
    }
}
