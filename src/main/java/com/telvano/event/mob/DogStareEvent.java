/*
 * Looks for animals near the player that pass a four-part filter involving the player, and returns
 * true as soon as WallStare.begin accepts one of them. canRun defers to WallStare.active, so run
 * is only reached when no stare is running.
 */
package com.telvano.event.mob;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.mob.WallStare;

import java.util.List;

import net.minecraft.class_1493;

/**
 * One of the player's tamed, standing wolves starts a wall stare. Only one
 * wall stare runs at a time.
 */
public class DogStareEvent extends BaseEvent {

    public DogStareEvent() {
        super("dog_stare", Category.MOB, 2, 1, 8, false);
    }

    @Override
    public boolean canRun(Ctx ctx) {
        return !WallStare.active();
    }

    @Override
    public boolean run(Ctx ctx) {
        List<class_1493> dogs = ctx.level().method_8390(class_1493.class,
                ctx.player().method_5829().method_1014(24),
                d -> d.method_6181() && d.method_6171(ctx.player())
                        && !d.method_24345() && d.method_5805());
        // A refusal from begin does not end the search; the next candidate is tried. The method
        // returns false only when the list is empty or every dog is refused.
        for (class_1493 dog : dogs) {
            if (WallStare.begin(dog)) {
                return true;
            }
        }
        return false;
    }
}
