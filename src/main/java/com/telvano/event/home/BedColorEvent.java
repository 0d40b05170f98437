/*
 * Recolours the home bed while the player is far from home. run reads the bed at the stored
 * position and finds its other half by stepping against its facing. It then gathers every bed
 * block in the bed tag other than the current one, picks one at random, and rewrites both halves
 * with it. An unset or unloaded position, a non-bed block at either half, or no other colour makes
 * it return false with nothing changed.
 */
package com.telvano.event.home;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.world.Home;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2244;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_7923;

/** One bed swaps to another bed's colour. */
public class BedColorEvent extends BaseEvent {

    private static final int FLAGS = 18;

    public BedColorEvent() {
        super("bed_color", Category.HOME, 2, 1, 10, false);
    }

    @Override public boolean canRun(Ctx ctx) {
        return Home.farFromHome(ctx.player(), ctx.state());
    }

    @Override public boolean run(Ctx ctx) {
        var level = ctx.level();
        class_2338 pos = ctx.state().homeBed();
        if (pos == null || !level.method_22340(pos)) return false;

        class_2680 state = level.method_8320(pos);
        if (!(state.method_26204() instanceof class_2244)) return false;

        // the colour lives on both halves
        class_2338 otherHalf = pos.method_10093(state.method_11654(class_2244.field_11177).method_10153());
        class_2680 otherState = level.method_8320(otherHalf);
        if (!(otherState.method_26204() instanceof class_2244)) return false;

        List<class_2244> colors = new ArrayList<>();
        class_7923.field_41175.method_40286(class_3481.field_16443).forEach(block -> {
            // The current block is excluded, so the chosen block always differs from the one in
            // place.
            if (block.comp_349() != state.method_26204() && block.comp_349() instanceof class_2244 c) colors.add(c);
        });
        if (colors.isEmpty()) return false;

        class_2244 color = colors.get(ctx.random().method_43048(colors.size()));
        // method_34725 carries the old state's properties over to the new block, so each half
        // keeps its facing and its part.
        level.method_8652(pos, color.method_34725(state), FLAGS);
        level.method_8652(otherHalf, color.method_34725(otherState), FLAGS);
        return true;
    }
}
