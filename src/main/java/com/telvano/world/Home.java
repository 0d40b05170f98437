package com.telvano.world;

import com.telvano.story.ModState;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiPredicate;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * The home: the area around the home bed, RADIUS blocks to each side
 * and HEIGHT blocks up and down.
 */
public final class Home {
    public static final int RADIUS = 20;
    public static final int HEIGHT = 8;

    /**
     * The lower bound for farFromHome; 150 is the upper one.
     */
    public static final double AWAY = 64.0;

    private Home() {
    }

    /** True when the player is in the overworld, more than AWAY and
     *  less than 150 blocks from the home bed. */
    public static boolean farFromHome(class_3222 player, ModState state) {
        class_2338 home = state.homeBed();
        // Only the overworld counts, compared by instance.
        if (home == null || player.method_37908() != player.field_13995.method_30002()) {
            return false;
        }
        // The distance is measured from the block corner to the player's position.
        double away = Math.sqrt(home.method_19770(player.method_19538()));
        return away > AWAY && away < 150.0;
    }

    /**
     * A box, not a sphere: 41 by 41 horizontally and 17 high.
     */
    public static boolean isInside(class_2338 center, class_2338 pos) {
        return Math.abs(pos.method_10263() - center.method_10263()) <= RADIUS
                && Math.abs(pos.method_10260() - center.method_10260()) <= RADIUS
                && Math.abs(pos.method_10264() - center.method_10264()) <= HEIGHT;
    }

    /** Up to limit player-placed blocks in the home area that are
     *  loaded and match. */
    public static List<class_2338> find(class_3218 level, class_2338 center,
                                      BiPredicate<class_2338, class_2680> match, int limit) {
        List<class_2338> found = new ArrayList<>();
        PlacedBlocks records = PlacedBlocks.get(level.method_8503());
        records.eachIn(center.method_10069(-RADIUS, -HEIGHT, -RADIUS),
                center.method_10069(RADIUS, HEIGHT, RADIUS), pos -> {
            // Only loaded positions are read, so no chunk gets loaded. The limit only stops
            // adding; the walk over all records still goes on to the end.
            if (found.size() < limit && level.method_22340(pos)
                    && match.test(pos, level.method_8320(pos))) {
                found.add(pos);
            }
        });
        return found;
    }
}
