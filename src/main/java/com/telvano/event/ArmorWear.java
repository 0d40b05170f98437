/*
 * Picks one stack at random from the player's field_7548 list among those with enough durability
 * headroom and raises its method_7919 value by 5 to 10 percent of method_7936. It returns false
 * when no stack qualifies, so the event only counts when something actually wore.
 */
package com.telvano.event;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;

/**
 * A worn armour piece actually loses durability - it wears away faster than it should.
 */
public class ArmorWear extends BaseEvent {

    public ArmorWear() {
        super("armor_wear", Category.PLAYER, 1, 5, 6, false);
    }

    @Override
    public boolean run(Ctx ctx) {
        List<class_1799> worn = new ArrayList<>();
        for (class_1799 stack : ctx.player().method_31548().field_7548) {
            // Only stacks with headroom qualify: with method_7936 of 240, method_7936() -
            // method_7919() must exceed 240/10 + 3 = 27.
            if (stack.method_7963()
                    && stack.method_7936() - stack.method_7919() > stack.method_7936() / 10 + 3) {
                worn.add(stack);
            }
        }
        if (worn.isEmpty()) return false;
        class_1799 stack = worn.get(ctx.random().method_43048(worn.size()));
        int pct = 5 + ctx.random().method_43048(6); // wears 5-10%
        // With 240 and pct 7 this is 16; Math.max makes small items lose at least 4.
        int amount = Math.max(4, stack.method_7936() * pct / 100);
        // The cap is method_7936 - method_7936/10, so with 240 a value of 200 + 30 stops at 216,
        // leaving a tenth of durability.
        stack.method_7974(Math.min(stack.method_7936() - stack.method_7936() / 10,
                stack.method_7919() + amount));
        return true;
    }
}
