/*
 * Swaps item stacks between the filled slots of one chest near the home bed while the player is
 * away. run shuffles the chest positions that Home.find returns and tries them in turn, stopping
 * at the first container with at least three non-empty slots. That chest's slots are swapped and
 * it is marked changed. shuffle only exchanges filled slots with each other, so empty slots stay
 * empty and no stacks are added or removed.
 */
package com.telvano.event.home;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.world.Home;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2595;

/** A chest's contents swap slots around. */
public class ChestShuffleEvent extends BaseEvent {

    public ChestShuffleEvent() {
        super("chest_shuffle", Category.HOME, 1, 2, 8, false);
    }

    @Override public boolean canRun(Ctx ctx) {
        return Home.farFromHome(ctx.player(), ctx.state());
    }

    @Override public boolean run(Ctx ctx) {
        var level = ctx.level();
        class_2338 home = ctx.state().homeBed();
        if (home == null) return false;

        // chests near the bed, in random order
        for (class_2338 chest : shuffled(Home.find(level, home, (pos, state) ->
            level.method_8321(pos) instanceof class_2595, 16), ctx)) {
            // The block entity is looked up again and read as a container; positions that no
            // longer hold one are skipped.
            if (!(level.method_8321(chest) instanceof class_1263 container)) continue;
            if (!shuffle(container, ctx)) continue;

            // Marks the block entity changed so the swapped contents are saved.
            level.method_8321(chest).method_5431();
            return true;
        }
        return false;
    }

    private static boolean shuffle(class_1263 container, Ctx ctx) {
        List<Integer> filled = new ArrayList<>();
        for (int i = 0; i < container.method_5439(); i++) {
            if (!container.method_5438(i).method_7960()) filled.add(i);
        }
        // needs at least three filled slots
        if (filled.size() < 3) return false;

        // The bound is drawn again on every check as 2 or 3, so passes 0 and 1 always run, pass 2
        // runs only when that check draws 3, and pass 3 never runs.
        for (int swap = 0; swap < 2 + ctx.random().method_43048(2); swap++) {
            int a = filled.get(ctx.random().method_43048(filled.size()));
            int b = filled.get(ctx.random().method_43048(filled.size()));
            // Drawing the same slot twice uses up that pass, so fewer than two real exchanges can
            // happen.
            if (a == b) continue;
            // Keeps a's stack before a is overwritten, then puts it into b.
            class_1799 held = container.method_5438(a);
            container.method_5447(a, container.method_5438(b));
            container.method_5447(b, held);
        }
        return true;
    }

    private static List<class_2338> shuffled(List<class_2338> list, Ctx ctx) {
        List<class_2338> out = new ArrayList<>(list);
        for (int i = out.size() - 1; i > 0; i--) {
            // Fisher-Yates shuffle: set returns the element it replaced, so the inner call puts
            // out[i] at a random j in 0..i and hands back the old out[j], which the outer call
            // stores at i.
            out.set(i, out.set(ctx.random().method_43048(i + 1), out.get(i)));
        }
        return out;
    }
}
