package com.telvano.world;

import com.telvano.event.DiamondStuff;
import com.telvano.player.PlayerUtil;
import com.telvano.story.ModState;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Passes block breaking and placing by players on to the diamond
 * events, the recorder, the placed-block records and the mine trail.
 *
 * Every block a player places is remembered, so that breaking it later
 * is not counted as mining.
 */
public final class BlockEvents {
    private BlockEvents() {
    }

    public static void register() {
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            if (!(world instanceof class_3218 level) || !(player instanceof class_3222 p)) {
                return true;
            }
            // Returning false cancels the break when the diamond events handle it.
            return !DiamondStuff.blockBroken(level, p, pos, state);
        });
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            if (!(player instanceof class_3222 p) || !PlayerUtil.isOverworld(p)) {
                return;
            }
            Recorder.onBreak(p, pos, state);
            PlacedBlocks placed = PlacedBlocks.get(p.field_13995);
            // The record is read before it is forgotten; afterwards a new block at this spot
            // counts as natural until it is placed again.
            boolean ownHand = placed.placedByPlayer(pos);
            placed.forget(pos);
            // Torches are taken off the trail whoever placed them.
            if (isTorch(state)) {
                MineTrail.removeTorch(pos);
            }
            // only natural blocks mined in a cave count for the trail
            if (!ownHand && PlayerUtil.inCave(p)) {
                MineTrail.addMined(pos, state);
            }
        });
    }

    /** Records a block placed by the player in the overworld. */
    public static void onPlaced(class_3222 player, class_2338 pos, class_2680 state) {
        if (!PlayerUtil.isOverworld(player)) {
            return;
        }
        PlacedBlocks placed = PlacedBlocks.get(player.field_13995);
        placed.placedAt(pos);
        // Blocks with a lower half also record the block above them.
        if (state.method_28498(class_2741.field_12533)
                && state.method_11654(class_2741.field_12533)
                == class_2756.field_12607) {
            placed.placedAt(pos.method_10084()); // the upper half of a two-block-tall block
        }
        if (state.method_26204() instanceof class_2244) {
            // the head half of the bed
            class_2338 bedBase = pos.method_10093(state.method_11654(class_2244.field_11177));
            placed.placedAt(bedBase);

            ModState.get(player.field_13995).setFirstBed(bedBase);
        }
        if (isTorch(state) && PlayerUtil.inCave(player)) {
            MineTrail.addTorch(pos, state);
        }
    }

    public static boolean isTorch(class_2680 state) {
        return state.method_27852(class_2246.field_10336) || state.method_27852(class_2246.field_10099)
                || state.method_27852(class_2246.field_22092) || state.method_27852(class_2246.field_22093);
    }
}
