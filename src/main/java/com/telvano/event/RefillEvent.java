/*
 * Puts one previously mined block back while the player is in a cave. run filters
 * MineTrail.mined() down to entries whose farthest() is at least MIN_AWAY and that lie between
 * NEAR and FAR from the player. Each entry must also have a plain stone recorded state, a position
 * that still passes method_26215, no entity there, and be out of the player's sight. One survivor
 * is chosen at random and its recorded state is placed; false means no entry passed.
 */
package com.telvano.event;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.player.PlayerUtil;
import com.telvano.world.MineTrail;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2346;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;

/**
 * Something you dug is whole again: a plain stone block mined along the trail is put back
 * where the player cannot see it.
 */
public class RefillEvent extends BaseEvent {

    /**
     * Compared with entry.farthest() rather than the current distance, so an entry becomes
     * eligible only once that value reaches 40.
     */
    private static final double MIN_AWAY = 40;
    private static final double NEAR = 10;
    private static final double FAR = 24;

    public RefillEvent() {
        super("refilled_block", Category.MINE, 2, 2, 8, false);
    }

    @Override
    public boolean canRun(Ctx ctx) { return PlayerUtil.inCave(ctx.player()); }

    @Override
    public boolean run(Ctx ctx) {
        class_3218 world = ctx.level();

        List<MineTrail.Entry> viable = new ArrayList<>();
        for (MineTrail.Entry entry : MineTrail.mined()) {
            // The square root of method_19770's result gives the distance tested against the 10 to
            // 24 band.
            double distance = Math.sqrt(entry.pos.method_19770(ctx.player().method_19538()));
            if (entry.farthest() < MIN_AWAY || distance < NEAR || distance > FAR) continue;
            if (!isPlainStone(entry.state)) continue;
            if (!world.method_8320(entry.pos).method_26215()) continue; // claimed since
            // The predicate accepts every entity, so any entity overlapping the block's box keeps
            // the block from being placed over it.
            if (!world.method_8333(null, new class_238(entry.pos), e -> true).isEmpty()) continue;
            // only where the player cannot see it
            if (PlayerUtil.seesBlock(ctx.player(), entry.pos)) continue;
            viable.add(entry);
        }
        if (viable.isEmpty()) return false;

        MineTrail.Entry entry = viable.get(ctx.random().method_43048(viable.size()));
        world.method_8652(entry.pos, entry.state, 3);
        return true;
    }

    /**
     * Accepts either of the two tags or the one listed block. It still rejects class_2346 blocks
     * and any state whose method_31709 is true.
     */
    private static boolean isPlainStone(class_2680 state) {
        return (state.method_26164(class_3481.field_25806)
                || state.method_26164(class_3481.field_29822)
                || state.method_27852(class_2246.field_10445))
                && !(state.method_26204() instanceof class_2346) && !state.method_31709();
    }
}
