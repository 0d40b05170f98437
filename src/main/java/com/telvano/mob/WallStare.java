/*
 * Holds one wolf facing a wall, with its UUID, a fixed yaw and a countdown kept in static fields.
 * begin looks for a horizontal direction with two blocks beside the wolf for which method_26216
 * holds. It then sets method_24346 and method_6179 to true, stops the wolf's navigation and stores
 * that direction's yaw. tick reapplies the yaw and zero pitch every tick until the wolf is
 * missing, dead, no longer method_24345, or out of time; release then clears the state.
 */
package com.telvano.mob;

import java.util.UUID;

import net.minecraft.class_1493;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/** A sitting wolf kept facing a wall until it stands up, dies, or time runs out. */
public final class WallStare {
    /**
     * 20 times 60 times 20 gives 24000 ticks.
     */
    private static final int MAX_DURATION = 20 * 60 * 20; // ~20 minutes

    @Nullable
    private static UUID dog;
    private static float yaw;
    private static int ticksLeft;

    public static boolean begin(class_1493 wolf) {
        class_2350 facing = wallSpot(wolf);
        // With no qualifying wall, the wolf and any current state are left untouched.
        if (facing == null) return false;
        wolf.method_24346(true);
        wolf.method_6179(true);
        wolf.method_5942().method_6340();
        dog = wolf.method_5667();
        // The yaw is stored once; tick never checks the wall again.
        yaw = facing.method_10144();
        ticksLeft = MAX_DURATION;
        return true;
    }

    public static void tick(MinecraftServer server) {
        if (dog == null) return;
        if (!(server.method_30002().method_14190(dog) instanceof class_1493 wolf) || !wolf.method_5805()
                || !wolf.method_24345() || --ticksLeft <= 0) {
            release();
            return;
        }
        // All three yaw values are overwritten every tick, so any turning the wolf does between
        // ticks is undone.
        wolf.method_36456(yaw);
        wolf.field_6283 = yaw;
        wolf.field_6241 = yaw;
        wolf.method_36457(0.0f);
    }

    /** The first horizontal direction with a two-block-high wall right next to the wolf, if any. */
    @Nullable
    private static class_2350 wallSpot(class_1493 wolf) {
        class_3218 world = (class_3218) wolf.method_37908();
        class_2338 pos = wolf.method_24515();
        // Directions are tried in the order of class_2350.class_2353.field_11062, and the first
        // match wins.
        for (class_2350 direction : class_2350.class_2353.field_11062) {
            class_2338 neighbor = pos.method_10093(direction);
            if (world.method_8320(neighbor).method_26216(world, neighbor)
                    && world.method_8320(neighbor.method_10084()).method_26216(world, neighbor.method_10084())) {
                return direction;
            }
        }
        return null;
    }

    /**
     * Only forgets the wolf; the wolf stays as the last tick left it.
     */
    public static void release() {
        dog = null;
        ticksLeft = 0;
    }

    public static boolean active() {
        return dog != null;
    }

    private WallStare() {
    }
}
