/*
 * Makes it look as if someone went ahead of a player in a cave. run first scans loaded chunks
 * around the player for a loot chest that is ahead and out of view, and strips its loot. Only if
 * no chest qualifies does it look for an exposed ore vein ahead, and it clears up to ten blocks of
 * that vein. Either way torchNear then puts a wall torch near the spot. isAhead and
 * PlayerUtil.seesBlock gate every candidate, so changes are made only in front of the player and
 * out of sight.
 */
package com.telvano.event.mine;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.player.PlayerUtil;
import com.telvano.world.PlacedBlocks;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2555;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;

/** Empties a loot chest or mines out an ore vein ahead of the player, leaving a torch nearby. */
public class AheadEvent extends BaseEvent {
    private static final int SEARCH = 16;

    public AheadEvent() {
        super("ahead_of_you", Category.MINE, 2, 3, 10, false);
    }

    @Override
    public boolean canRun(Ctx ctx) {
        // Runs only while the session's notMoving value is below 40.
        return PlayerUtil.inCave(ctx.player())
            && ctx.session().notMoving() < 40;
    }

    @Override
    public boolean run(Ctx ctx) {
        // The vein search runs only when no chest qualified.
        return chestAhead(ctx) || veinAhead(ctx);
    }

    /** A loot chest ahead of the player, not placed by a player and out of sight: empty it. */
    private static boolean chestAhead(Ctx ctx) {
        class_3218 level = ctx.level();
        PlacedBlocks placed = PlacedBlocks.get(ctx.server());
        class_1923 chunk = ctx.player().method_31476();
        // Covers the 5x5 chunks centred on the player's chunk and skips any that are not loaded.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                if (!level.method_8393(chunk.field_9181 + dx, chunk.field_9180 + dz)) continue;
                for (class_2586 be : level.method_8497(chunk.field_9181 + dx, chunk.field_9180 + dz)
                        .method_12214().values()) {
                    class_2338 pos = be.method_11016();
                    // Chests with no loot table set are skipped, so only chests whose contents are
                    // still drawn from a loot table are emptied.
                    if (!(be instanceof class_2595 chest) || chest.method_54869() == null) continue;
                    if (placed.placedByPlayer(pos)) continue;
                    // This is a squared distance, so the limit is 28 blocks (784).
                    if (pos.method_10262(ctx.player().method_24515()) > 28 * 28) continue;
                    if (!isAhead(ctx, pos) || PlayerUtil.seesBlock(ctx.player(), pos)) continue;
                    chest.method_11285(null); // Drop loot table: now it's just an empty chest.
                    chest.method_5448();
                    chest.method_5431();
                    torchNear(level, pos);
                    return true;
                }
            }
        }
        return false;
    }

    /** A small exposed ore vein ahead of the player and out of sight: mine it out. */
    private static boolean veinAhead(Ctx ctx) {
        class_3218 level = ctx.level();
        class_2338 center = ctx.player().method_24515();
        // Scans a box 33 blocks wide and 13 tall centred on the player's block.
        for (class_2338 pos : class_2338.method_10097(center.method_10069(-SEARCH, -6, -SEARCH),
                center.method_10069(SEARCH, 6, SEARCH))) {
            class_2680 state = level.method_8320(pos);
            if (!goodOre(state) || !touchesAir(level, pos)) continue;
            // The ore must border air and lie at least 8 blocks away (squared distance 64).
            if (!isAhead(ctx, pos) || pos.method_10262(center) < 8 * 8) continue;
            if (PlayerUtil.seesBlock(ctx.player(), pos)) continue;
            List<class_2338> vein = vein(level, pos.method_10062(), state);
            // If any block of the vein is visible, the whole event fails instead of trying another
            // ore.
            for (class_2338 erase : vein) {
                if (PlayerUtil.seesBlock(ctx.player(), erase)) return false;
            }
            for (class_2338 erase : vein) {
                level.method_8652(erase, class_2246.field_10543.method_9564(), 3);
            }
            torchNear(level, vein.getFirst());
            return true;
        }
        return false;
    }

    /**
     * Compares horizontal directions only. Both the look vector and the vector to the block centre
     * have y zeroed and are normalised, and their dot product must exceed 0.5, which means within
     * 60 degrees either side of the view. A block 45 degrees off gives about 0.71 and counts; a
     * block at 90 degrees gives 0 and does not.
     */
    private static boolean isAhead(Ctx ctx, class_2338 pos) {
        class_243 look = ctx.player().method_5720().method_18805(1, 0, 1).method_1029();
        class_243 to = class_243.method_24953(pos).method_1020(ctx.player().method_19538())
            .method_18805(1, 0, 1).method_1029();
        return look.method_1026(to) > 0.5;
    }

    private static boolean goodOre(class_2680 state) {
        return state.method_26164(class_3481.field_28988)
            || state.method_26164(class_3481.field_23062)
            || state.method_26164(class_3481.field_28989)
            || state.method_26164(class_3481.field_28990)
            || state.method_26164(class_3481.field_28991)
            || state.method_26164(class_3481.field_29194);
    }

    private static boolean touchesAir(class_3218 level, class_2338 pos) {
        for (class_2350 dir : class_2350.values()) {
            if (level.method_8320(pos.method_10093(dir)).method_26215()) return true;
        }
        return false;
    }

    /**
     * Breadth-first search from start over the six neighbours. It follows blocks of the same block
     * type as ore, whatever their other state, and stops once ten positions are collected. seen
     * keeps each position from being queued twice. start is always first in the list, so
     * vein.getFirst() in veinAhead is the ore that was found.
     */
    private static List<class_2338> vein(class_3218 level, class_2338 start, class_2680 ore) {
        Set<class_2338> seen = new HashSet<>();
        Deque<class_2338> queue = new ArrayDeque<>();
        List<class_2338> out = new ArrayList<>();
        queue.add(start);
        seen.add(start);
        while (!queue.isEmpty() && out.size() < 10) {
            class_2338 at = queue.poll();
            out.add(at);
            for (class_2350 dir : class_2350.values()) {
                class_2338 next = at.method_10093(dir);
                if (!seen.add(next)) continue;
                if (level.method_8320(next).method_26204() == ore.method_26204()) queue.add(next);
            }
        }
        return out;
    }

    /**
     * Walks the 5x3x5 box around the spot. It places a wall torch in the first air block where a
     * torch facing some horizontal direction can stand; if none fits, nothing is placed.
     */
    private static void torchNear(class_3218 level, class_2338 around) {
        for (class_2338 candidate : class_2338.method_10097(around.method_10069(-2, -1, -2), around.method_10069(2, 1, 2))) {
            if (!level.method_8320(candidate).method_26215()) continue;
            for (class_2350 dir : class_2350.class_2353.field_11062) {
                class_2680 torch = class_2246.field_10099.method_9564()
                    .method_11657(class_2555.field_11731, dir);
                if (torch.method_26184(level, candidate)) {
                    level.method_8652(candidate.method_10062(), torch, 3);
                    return;
                }
            }
        }
    }
}
