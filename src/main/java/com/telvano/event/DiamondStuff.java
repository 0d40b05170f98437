/*
 * Holds one static armed flag that arm() sets and that reset() or a successful blockBroken()
 * clears. blockBroken is called on a block break. It returns true only when it removed the block
 * itself, and only after the flag, the block type, the held tool and the vein size all pass.
 * countVein walks neighbouring diamond blocks breadth-first with a size cap, which keeps the vein
 * test cheap.
 */
package com.telvano.event;

import com.telvano.story.ModState;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7924;

/** Once armed, the next diamond ore broken from a vein of three or more vanishes without dropping anything. */
public final class DiamondStuff {

    /**
     * Static, so a single flag serves every world and player at once.
     */
    private static boolean armed;

    private DiamondStuff() {
    }

    public static void arm() {
        armed = true;
    }

    public static boolean armed() {
        return armed;
    }

    public static void reset() {
        armed = false;
    }

    /** Removes the broken diamond ore when armed. True when consumed. */
    public static boolean blockBroken(class_3218 world, class_3222 breaker, class_2338 pos,
                                      class_2680 state) {
        if (!armed) return false;
        if (!isDia(state)) return false;
        if (!canEat(world, breaker.method_6047())) return false;
        // A vein of fewer than 3 blocks, counting the broken one, is spared, and the flag stays
        // set for a later break.
        if (countVein(world, pos) < 3) return false;
        // Cleared before the block is removed, so each arm() consumes at most one ore.
        armed = false;
        world.method_20290(2001, pos, class_2248.method_9507(state));
        world.method_8650(pos, false);
        // Records the event in ModState under the name "diamond_short", which differs from the
        // arming event's "diamond_short_arm".
        ModState.get(world.method_8503()).eventHappened("diamond_short", "INVENTORY");
        return true;
    }

    /* A tool carrying either of these two enchantments spares the ore. */
    private static boolean canEat(class_3218 world, class_1799 tool) {
        class_2378 reg = world.method_30349().method_30530(class_7924.field_41265);
        return class_1890.method_8225(reg.method_40290(class_1893.field_9130), tool) == 0
                && class_1890.method_8225(reg.method_40290(class_1893.field_9099), tool) == 0;
    }

    private static boolean isDia(class_2680 state) {
        return state.method_27852(class_2246.field_10442) || state.method_27852(class_2246.field_29029);
    }

    private static int countVein(class_3218 world, class_2338 start) {
        Set<class_2338> seen = new HashSet<>();
        Deque<class_2338> queue = new ArrayDeque<>();
        queue.add(start.method_10062());
        seen.add(start.method_10062());
        // The cap is checked only between dequeued blocks, so one pass over 26 neighbours can push
        // the count past 12. The caller only compares the result with 3.
        while (!queue.isEmpty() && seen.size() < 12) {
            class_2338 current = queue.poll();
            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        class_2338 next = current.method_10069(x, y, z);
                        // Diagonal neighbours count too. The start is placed in seen without an
                        // isDia test, so it counts even though it was just broken.
                        if (seen.contains(next) || !isDia(world.method_8320(next))) continue;
                        seen.add(next.method_10062());
                        queue.add(next.method_10062());
                    }
                }
            }
        }
        return seen.size();
    }
}
