package com.telvano.event;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

/**
 * Something was in your pocket. Now it is in no pocket at all. Only items listed in
 * {@link #ORDINARY} are taken, from stacks of at least 4 outside the hotbar, at most 3 at a time,
 * and never while a menu is open.
 */
public class ItemVanishEvent extends BaseEvent {

    private static final Set<class_1792> ORDINARY = Set.of(
            class_1802.field_27022, class_1802.field_33401, class_1802.field_8620, class_1802.field_33400,
            class_1802.field_8675, class_1802.field_8713, class_1802.field_8665, class_1802.field_20412,
            class_1802.field_29025, class_1802.field_8725, class_1802.field_8759, class_1802.field_8600,
            class_1802.field_8145);

    public ItemVanishEvent() {
        super("item_vanish", Category.INVENTORY, 1, 4, 10, false);
    }

    @Override
    public boolean canRun(Ctx ctx) { return !ctx.session().menuOpen(); }

    @Override
    public boolean run(Ctx ctx) {
        class_1661 inv = ctx.player().method_31548();
        List<class_1799> candidates = new ArrayList<>();
        // Starts after the hotbar, so hotbar slots are never touched.
        for (int i = class_1661.method_7368(); i < inv.field_7547.size(); i++) {
            class_1799 stack = inv.field_7547.get(i);
            // Needs at least 4 so at least 3 stay after the removal below.
            if (ORDINARY.contains(stack.method_7909()) && stack.method_7947() >= 4) candidates.add(stack);
        }
        if (candidates.isEmpty()) return false;

        class_1799 stack = candidates.get(ctx.random().method_43048(candidates.size()));
        // Removes 1 to min(3, count-3); a stack of 4 loses exactly 1, one of 6 or more loses 1 to
        // 3.
        stack.method_7934(1 + ctx.random().method_43048(Math.min(3, stack.method_7947() - 3)));
        // Marks the inventory changed so the loss is synced.
        inv.method_5431();
        return true;
    }
}
