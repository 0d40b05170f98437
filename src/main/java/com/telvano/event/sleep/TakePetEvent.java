/*
 * Picks a random live pet owned by the player from the box widened by 64 around them and writes it
 * into a fresh compound with method_5662. It stores that compound through takePet and only then
 * removes the pet with method_31472. If no pet matches or the write returns false, nothing is
 * stored or removed.
 */
package com.telvano.event.sleep;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;

import java.util.List;

import net.minecraft.class_1321;
import net.minecraft.class_2487;

/** Saves one of the player's tamed pets into the world state and removes it. */
public class TakePetEvent extends BaseEvent {

    public TakePetEvent() {
        super("take_pet", Category.SLEEP, 3, 1, 10, false);
    }

    @Override
    public boolean run(Ctx ctx) {
        List<class_1321> pets = ctx.level().method_8390(class_1321.class,
                ctx.player().method_5829().method_1014(64),
                p -> p.method_6181() && p.method_6171(ctx.player()) && p.method_5805());
        if (pets.isEmpty()) {
            return false;
        }
        class_1321 pet = pets.get(ctx.random().method_43048(pets.size()));
        class_2487 nbt = new class_2487();
        // Removal waits on a true result, so this method never discards a pet without handing its
        // data to the state.
        if (!pet.method_5662(nbt)) {
            return false;
        }
        ctx.state().takePet(nbt);
        pet.method_31472();
        return true;
    }
}
