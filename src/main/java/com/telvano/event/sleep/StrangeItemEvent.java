/*
 * Puts one of five fixed stacks from pick into the selected slot. If that slot held something, a
 * copy of it first goes into the slot returned by method_7376; when that slot is negative nothing
 * changes and run returns false. method_5431 is called after both writes.
 */
package com.telvano.event.sleep;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

/**
 * Puts an odd item into the selected hotbar slot, first moving a copy of
 * whatever was held there into a free slot.
 */
public class StrangeItemEvent extends BaseEvent {

    public StrangeItemEvent() {
        super("strange_item", Category.SLEEP, 1, 2, 8, false);
    }

    @Override
    public boolean run(Ctx ctx) {
        class_1661 inv = ctx.player().method_31548();
        class_1799 held = inv.method_7391();
        if (!held.method_7960()) {
            int empty = inv.method_7376();
            // A negative value means no free slot, so the method returns before the held item
            // could be overwritten with nowhere to keep it.
            if (empty < 0) {
                return false;
            }
            inv.method_5447(empty, held.method_7972());
        }
        inv.method_5447(inv.field_7545, pick(ctx));
        inv.method_5431();
        return true;
    }

    private static class_1799 pick(Ctx ctx) {
        // Cases 0 to 3 each name one stack, and any other value falls to the default stack of 3.
        return switch (ctx.random().method_43048(5)) {
            case 0 -> new class_1799(class_1802.field_17535);
            case 1 -> new class_1799(class_1802.field_8705);
            case 2 -> {
                class_1799 worn = new class_1799(class_1802.field_8776);
                // Sets the method_7974 value to method_7936 minus 12; a maximum of 250 gives 238.
                worn.method_7974(worn.method_7936() - 12);
                yield worn;
            }
            case 3 -> new class_1799(class_1802.field_8880);
            default -> new class_1799(class_1802.field_8317, 3);
        };
    }
}
