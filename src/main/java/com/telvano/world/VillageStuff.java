package com.telvano.world;

import com.telvano.player.PlayerUtil;

import java.util.Map;

import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3341;
import net.minecraft.class_3449;
import net.minecraft.class_5819;
import net.minecraft.class_7924;

// Only runs when a freshly loaded chunk holds the start of a village:
// a handful of blocks inside the part of the village box that lies in
// this chunk get removed or changed.
public final class VillageStuff {
    private static final int MAX_PER_VILLAGE = 8;

    public static boolean apply(class_3218 world, class_2818 chunk, class_3222 player, class_5819 random) {
        class_3341 box = villageBox(world, chunk);
        if (box == null) {
            return false;
        }
        int changed = 0;
        // One flip per change type covers the whole village, so the
        // change is consistent rather than patchy.
        boolean clearExposed = random.method_43056();
        boolean fillWater = random.method_43056();
        boolean bedAllowed = random.method_43057() < 0.5F;

        // The scan covers only the overlap of the village box with this chunk, clamped on x and z
        // to the chunk's block range but using the box's full height. Without the clamp, edits
        // would reach into neighbouring chunks that may not be loaded.
        for (class_2338 pos : class_2338.method_10097(
                new class_2338(Math.max(box.method_35415(), chunk.method_12004().method_8326()), box.method_35416(),
                        Math.max(box.method_35417(), chunk.method_12004().method_8328())),
                new class_2338(Math.min(box.method_35418(), chunk.method_12004().method_8327()), box.method_35419(),
                        Math.min(box.method_35420(), chunk.method_12004().method_8329())))) {
            // The cap counts changes, not blocks: a bed removal counts once even though it clears
            // two blocks.
            if (changed >= MAX_PER_VILLAGE) {
                break;
            }
            class_2680 state = world.method_8320(pos);
            // Blocks the player is not looking at get removed.
            if (clearExposed && (state.method_27852(class_2246.field_10285) || state.method_27852(class_2246.field_10033))
                    && !PlayerUtil.seesBlock(player, pos)) {
                world.method_8650(pos, false);
                changed++;
                continue;
            }
            // Water beside farmland gets filled in.
            if (fillWater && state.method_27852(class_2246.field_10382) && farmlandNear(world, pos)) {
                world.method_8652(pos, class_2246.field_10362.method_9564(), 3);
                changed++;
                continue;
            }
            // Both halves of one bed go together, so it does not end up half made.
            if (bedAllowed && state.method_26204() instanceof class_2244
                    && state.method_11654(class_2244.field_9967) == class_2742.field_12560) {
                // Stepping from the head against its facing gives the foot. The foot may lie
                // outside this chunk when the bed straddles a chunk border.
                class_2338 foot = pos.method_10093(state.method_11654(class_2244.field_11177).method_10153());
                world.method_8650(pos, false);
                world.method_8650(foot, false);
                // Only one bed per village is taken, whatever the cap allows.
                bedAllowed = false;
                changed++;
                continue;
            }
            // Now and then a fixture goes missing too.
            if (state.method_27852(class_2246.field_16332) && random.method_43057() < 0.3F) {
                world.method_8650(pos, false);
                changed++;
            }
        }
        // False when nothing matched, so the caller falls through to the other traces and does not
        // count this village.
        return changed > 0;
    }

    private static boolean farmlandNear(class_3218 world, class_2338 pos) {
        // Checks the 3x3 square at the same height only, including the block itself; farmland
        // above or below is not counted.
        for (class_2338 near : class_2338.method_10097(pos.method_10069(-1, 0, -1), pos.method_10069(1, 0, 1))) {
            if (world.method_8320(near).method_27852(class_2246.field_10362)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the box of the first matching village start in this chunk, or null. Map iteration
     * order decides which one wins if several match.
     */
    private static class_3341 villageBox(class_3218 world, class_2818 chunk) {
        class_2378<class_3195> structures = world.method_30349().method_30530(class_7924.field_41246);
        for (Map.Entry<class_3195, class_3449> entry : chunk.method_12016().entrySet()) {
            class_2960 id = structures.method_10221(entry.getKey());
            class_3449 start = entry.getValue();
            // Matches any structure whose id path begins with "village", across all namespaces.
            if (id != null && id.method_12832().startsWith("village") && start.method_16657()) {
                return start.method_14969();
            }
        }
        return null;
    }

    private VillageStuff() {
    }
}
