/*
 * Drops the main-hand stack when no menu is open and method_7337 is false. run returns false for
 * an empty hand or when method_37413(false) refuses, so only a completed drop counts as the event
 * happening.
 */
package com.telvano.event;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;

import net.minecraft.class_1268;

/** A tool slips from the hand and clatters to the floor. */
public class ItemDropEvent extends BaseEvent {

    public ItemDropEvent() {
        super("item_drop", Category.PLAYER, 0, 3, 8, true);
    }

    @Override
    public boolean canRun(Ctx ctx) {
        return !ctx.session().menuOpen() && !ctx.player().method_7337();
    }

    @Override
    public boolean run(Ctx ctx) {
        if (ctx.player().method_6047().method_7960()) return false;
        if (ctx.player().method_37413(false)) {
            ctx.player().method_23667(class_1268.field_5808, true);
            return true;
        }
        return false;
    }
}
