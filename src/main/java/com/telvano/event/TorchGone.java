/*
 * Removes one torch recorded in MineTrail.torches() while the player is in a cave. It chooses at
 * random among entries whose farthest() is at least 40, that lie 12 to 28 from the player, that
 * still hold a torch and that the player cannot see. After removing the block it drops the
 * position from both PlacedBlocks and MineTrail, so neither still lists it. It returns false when
 * no entry qualifies.
 */
package com.telvano.event;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.player.PlayerUtil;
import com.telvano.world.BlockEvents;
import com.telvano.world.MineTrail;
import com.telvano.world.PlacedBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3218;

/** A torch placed along the mining trail is gone. */
public class TorchGone extends BaseEvent {

    private static final double MIN_AWAY = 40;
    private static final double NEAR = 12;
    private static final double FAR = 28;

    public TorchGone() {
        super("missing_torch", Category.MINE, 1, 3, 10, false);
    }

    @Override
    public boolean canRun(Ctx ctx) { return PlayerUtil.inCave(ctx.player()); }

    @Override
    public boolean run(Ctx ctx) {
        class_3218 world = ctx.level();
        List<MineTrail.Entry> viable = new ArrayList<>();
        for (MineTrail.Entry entry : MineTrail.torches()) {
            // The square root of method_19770's result gives the distance; an entry at 30 fails
            // the FAR test even if unseen.
            double distance = Math.sqrt(entry.pos.method_19770(ctx.player().method_19538()));
            if (entry.farthest() < MIN_AWAY || distance < NEAR || distance > FAR) continue;
            if (!BlockEvents.isTorch(world.method_8320(entry.pos))) continue; // already gone
            if (PlayerUtil.seesBlock(ctx.player(), entry.pos)) continue;
            viable.add(entry);
        }
        if (viable.isEmpty()) return false;

        MineTrail.Entry entry = viable.get(ctx.random().method_43048(viable.size()));
        world.method_8650(entry.pos, false);
        PlacedBlocks.get(ctx.server()).forget(entry.pos); // no longer tracked as placed
        // Dropping the trail entry stops later runs from considering this spot at all, instead of
        // relying on the isTorch check to skip it.
        MineTrail.removeTorch(entry.pos);
        return true;
    }
}
