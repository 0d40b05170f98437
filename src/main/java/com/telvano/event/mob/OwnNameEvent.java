/*
 * Gathers live mobs in the box widened by 28 around the player, keeping those that fail
 * method_16914, lack TheChicken.TAG and sit at a point PlayerUtil.lookingAt accepts. It then
 * passes one picked at random to NamedMob.mark. canRun keeps this to one NamedMob at a time, and
 * an empty list makes run return false with nothing marked.
 */
package com.telvano.event.mob;

import com.telvano.chicken.TheChicken;
import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.mob.NamedMob;
import com.telvano.player.PlayerUtil;

import java.util.List;

import net.minecraft.class_1308;

/** Hands a random unnamed mob the player is looking at to NamedMob. */
public class OwnNameEvent extends BaseEvent {

    public OwnNameEvent() {
        super("own_name", Category.MOB, 3, 1, 8, false);
    }

    @Override
    public boolean canRun(Ctx ctx) {
        return !NamedMob.active();
    }

    @Override
    public boolean run(Ctx ctx) {
        List<class_1308> candidates = ctx.level().method_8390(class_1308.class,
                ctx.player().method_5829().method_1014(28),
                m -> m.method_5805() && !m.method_16914()
                        && !m.method_5752().contains(TheChicken.TAG)
                        && PlayerUtil.lookingAt(ctx.player(), m.method_33571()));
        if (candidates.isEmpty()) {
            return false;
        }
        // The random index is bounded by the list size, and the emptiness check above keeps that
        // size above zero.
        NamedMob.mark(candidates.get(ctx.random().method_43048(candidates.size())), ctx.player());
        return true;
    }
}
