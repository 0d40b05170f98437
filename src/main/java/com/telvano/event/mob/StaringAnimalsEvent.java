/*
 * Collects the live animals in the box widened by 80 around the player and skips any for which
 * method_5805 is false or method_5987 is true. It also skips those carrying TheChicken.TAG or
 * FirstNights.WATCH_TAG. The rest go to Staring.begin, whose result becomes the event's result.
 * canRun requires the player to be on the surface and no stare to be active.
 */
package com.telvano.event.mob;

import com.telvano.chicken.TheChicken;
import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.mob.Staring;
import com.telvano.player.PlayerUtil;
import com.telvano.story.FirstNights;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1429;

/** Nearby animals turn to stare. */
public class StaringAnimalsEvent extends BaseEvent {

    public StaringAnimalsEvent() {
        super("staring_animals", Category.MOB, 2, 2, 10, false);
    }

    @Override
    public boolean canRun(Ctx ctx) {
        return PlayerUtil.onSurface(ctx.player()) && !Staring.active();
    }

    @Override
    public boolean run(Ctx ctx) {
        List<class_1429> animals = new ArrayList<>();
        for (class_1429 animal : ctx.level().method_18467(class_1429.class,
                ctx.player().method_5829().method_1014(80))) {
            if (!animal.method_5805() || animal.method_5987()
                    || animal.method_5752().contains(TheChicken.TAG)
                    || animal.method_5752().contains(FirstNights.WATCH_TAG)) {
                continue;
            }
            animals.add(animal);
        }
        // The list is passed even when empty, so Staring.begin alone decides whether that counts
        // as success.
        return Staring.begin(animals);
    }
}
