package com.telvano.mob;

import com.telvano.player.PlayerUtil;

import java.util.UUID;

import net.minecraft.class_1308;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/** A mob given the player's name. Once it has been seen, looking away clears the name;
 *  so do the mob dying or time running out. */
public final class NamedMob {
    /**
     * 20 ticks a second, so 1800 ticks or ninety seconds.
     */
    private static final int MAX_DURATION = 20 * 90;

    @Nullable
    private static UUID named;
    /** The world the named mob was in when marked, where it is looked up. */
    @Nullable
    private static class_3218 world;
    private static int ticksLeft;
    private static boolean seen;

    public static void mark(class_1308 mob, class_3222 player) {
        mob.method_5665(player.method_5477());
        // Makes the name show even when the mob isn't hovered.
        mob.method_5880(true);
        named = mob.method_5667();
        world = (class_3218) mob.method_37908();
        ticksLeft = MAX_DURATION;
        seen = false;
    }

    public static boolean active() {
        return named != null;
    }

    public static void tick(MinecraftServer server, class_3222 player) {
        if (named == null) return;
        // A mob that can't be found only has its state reset, because its name can't be changed.
        if (!(world.method_14190(named) instanceof class_1308 mob)
                || !mob.method_5805() || --ticksLeft <= 0) {
            clearName(server);
            return;
        }
        boolean lookingAt = PlayerUtil.lookingAt(player, mob.method_33571());
        // Once true, seen stays set until reset, so a later look away clears the name.
        seen |= lookingAt;
        if (seen && !lookingAt) {
            clearName(server); // you can't unsee that
        }
    }

    private static void clearName(MinecraftServer server) {
        if (named != null && world.method_14190(named) instanceof class_1308 mob) {
            mob.method_5665(null);
            mob.method_5880(false);
        }
        reset();
    }

    public static void reset() {
        named = null;
        world = null;
        ticksLeft = 0;
        seen = false;
    }

    private NamedMob() {
    }
}
