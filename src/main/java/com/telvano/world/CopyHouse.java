package com.telvano.world;

import com.telvano.player.PlayerUtil;

import java.util.List;

import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Builds a slightly aged copy of the saved house on flat, dry ground
 * away from the player and out of the player's sight.
 */
public final class CopyHouse {
    private CopyHouse() {
    }

    /** Why the last build failed (for the error text). */
    public static String lastFailure = "";

    /**
     * Flags 2 and 16: clients are updated while neighbour reactions are skipped, so the copy does
     * not break itself while it is placed.
     */
    static final int PLACE_FLAGS = 18;
    /**
     * The most height difference, in blocks, that the footprint samples may have from the centre.
     */
    private static final int UNEVEN = 5;

    /** Builds the copy and returns its origin, or null when it could not be built. */
    @Nullable
    public static class_2338 build(class_3218 level, class_3222 player,
                                 HouseSave save, class_5819 random) {
        if (!save.usable()) {
            // The text is shown to the player and mentions the 20-block threshold of usable().
            lastFailure = "the saved house has " + save.pieces().size()
                    + " blocks, needs 20 (it is saved near home"
                    + " from stage 2 on, and whenever you sleep there)";
            return null;
        }
        List<HouseSave.Piece> pieces = save.pieces();
        int minY = pieces.stream().mapToInt(p -> p.offset().method_10264()).min().orElse(0);
        class_2338 at = findPlace(level, player, pieces, random);
        if (at == null) {
            return null;
        }
        // The ground is levelled before the copy is cleared, so the dirt fill also supports the
        // lowest layer.
        levelGround(level, at, pieces);

        // clear the space first, with dirt under the lowest layer where there is air
        for (HouseSave.Piece piece : pieces) {
            class_2338 pos = at.method_10081(piece.offset());
            // Each spot is emptied first, so the random removals in age() leave air and not
            // leftover terrain.
            level.method_8652(pos, class_2246.field_10124.method_9564(), PLACE_FLAGS);
            if (piece.offset().method_10264() == minY && level.method_8320(pos.method_10074()).method_26215()) {
                level.method_8652(pos.method_10074(), class_2246.field_10566.method_9564(), PLACE_FLAGS);
            }
        }
        for (HouseSave.Piece piece : pieces) {
            class_2680 state = age(piece.state(), random);
            if (state != null) {
                level.method_8652(at.method_10081(piece.offset()), state, PLACE_FLAGS);
            }
        }
        save.allCopied();
        return at;
    }

    /** Adds the pieces that are new to the save into replaceable spots of
     *  an existing copy, in loaded chunks only. Returns the number of
     *  spots filled. */
    public static int grow(class_3218 level, class_2338 at, HouseSave save,
                           class_5819 random, long today) {
        int done = 0;
        // setCopied is called even when the target spot is occupied, so blocked spots are not
        // retried; only unloaded spots are tried again.
        for (HouseSave.Piece piece : save.newBlocks(today)) {
            class_2338 pos = at.method_10081(piece.offset());
            if (!level.method_22340(pos)) {
                continue;
            }
            if (level.method_8320(pos).method_45474()) {
                class_2680 state = age(piece.state(), random);
                if (state != null) {
                    level.method_8652(pos, state, PLACE_FLAGS);
                }
                // Counts spots left empty on purpose too, since age can return null.
                done++;
            }
            save.setCopied(piece); // pieces in unloaded chunks are tried again later
        }
        return done;
    }

    /** The block as it appears in the copy, or null when it is left out.
     *  Beds and two-block-tall blocks are always kept, lit blocks are
     *  always left out; the rest may go missing or come back weathered. */
    @Nullable
    private static class_2680 age(class_2680 state, class_5819 random) {
        // Beds and tall blocks stay whole so that no half-block is left over.
        if (state.method_26204() instanceof class_2244 || state.method_28498(class_2741.field_12533)) {
            return state;
        }
        // Any light-emitting block is dropped.
        if (state.method_26213() > 0) {
            return null;
        }
        if (state.method_27852(class_2246.field_10033) || state.method_27852(class_2246.field_10285)) {
            // These two are missing 70% of the time; the rest are missing 6% of the time before
            // any weathering.
            return random.method_43057() < 0.7F ? null : state;
        }
        if (random.method_43057() < 0.06F) {
            return null;
        }
        if (state.method_27852(class_2246.field_10445)) {
            return class_2246.field_9989.method_9564();
        }
        if (state.method_27852(class_2246.field_10056)) {
            return random.method_43056() ? class_2246.field_10416.method_9564()
                    : class_2246.field_10065.method_9564();
        }
        if (state.method_27852(class_2246.field_10596)) {
            return class_2246.field_10207.method_9564();
        }
        return state;
    }

    /** A loaded, flat, dry spot the player does not see. */
    @Nullable
    private static class_2338 findPlace(class_3218 level, class_3222 player,
                                      List<HouseSave.Piece> pieces, class_5819 random) {
        int minX = pieces.stream().mapToInt(p -> p.offset().method_10263()).min().orElse(0);
        int maxX = pieces.stream().mapToInt(p -> p.offset().method_10263()).max().orElse(0);
        int minZ = pieces.stream().mapToInt(p -> p.offset().method_10260()).min().orElse(0);
        int maxZ = pieces.stream().mapToInt(p -> p.offset().method_10260()).max().orElse(0);
        int minY = pieces.stream().mapToInt(p -> p.offset().method_10264()).min().orElse(0);

        int unloaded = 0;
        int uneven = 0;
        int inSight = 0;
        // the first 20 tries stay within 60 degrees of where the player
        // looks, the rest go all around; the first 32 go farther out
        for (int attempt = 0; attempt < 64; attempt++) {
            // A spread of 120 degrees gives ±60 around the yaw. The minus on sin matches how
            // Minecraft's yaw maps to x.
            float spread = attempt < 20 ? 120.0F : 360.0F;
            double angle = Math.toRadians(player.method_36454()
                    + (random.method_43057() - 0.5F) * spread);
            // Tries 0 to 31 use a radius of 60 to 130; later tries come closer, 36 to 76.
            double radius = attempt < 32 ? 60 + random.method_43058() * 70 : 36 + random.method_43058() * 40;
            int x = (int) (player.method_23317() - Math.sin(angle) * radius);
            int z = (int) (player.method_23321() + Math.cos(angle) * radius);
            // every corner of the footprint has to be loaded
            if (!level.method_22340(new class_2338(x + minX, 0, z + minZ))
                    || !level.method_22340(new class_2338(x + maxX, 0, z + maxZ))
                    || !level.method_22340(new class_2338(x + minX, 0, z + maxZ))
                    || !level.method_22340(new class_2338(x + maxX, 0, z + minZ))) {
                unloaded++;
                continue;
            }
            int y = groundAt(level, x, z);
            if (!isFlat(level, x, z, minX, maxX, minZ, maxZ, y)) {
                uneven++;
                continue;
            }
            if (!PlayerUtil.seesBlock(player, new class_2338(x, y, z))) {
                // The origin is lowered by minY so that the lowest layer sits on the ground
                // height.
                return new class_2338(x, y - minY, z);
            }
            inSight++;
        }
        // The counts add up to 64 tries.
        lastFailure = "no place found: " + unloaded + " spots not loaded, " + uneven
                + " too uneven or on water, " + inSight + " in view (house is "
                + (maxX - minX + 1) + "x" + (maxZ - minZ + 1) + ")";
        return null;
    }

    private static int groundAt(class_3218 level, int x, int z) {
        // The top of motion-blocking blocks, so the result is the first free y above the ground.
        return level.method_8624(class_2902.class_2903.field_13203, x, z);
    }

    /** Samples the footprint every three blocks: the ground may not be
     *  more than UNEVEN blocks off, nor under a fluid. */
    private static boolean isFlat(class_3218 level, int centerX, int centerZ,
                                  int minX, int maxX, int minZ, int maxZ, int y) {
        // Stepping by 3 can miss the max edges: a width of 5 samples dx 0 and 3, not 4.
        for (int dx = minX; dx <= maxX; dx += 3) {
            for (int dz = minZ; dz <= maxZ; dz += 3) {
                int x = centerX + dx;
                int z = centerZ + dz;
                int groundY = groundAt(level, x, z);
                if (Math.abs(groundY - y) > UNEVEN
                        || !level.method_8316(new class_2338(x, groundY - 1, z)).method_15769()) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Fills up to ten replaceable blocks under the footprint with dirt
     *  and clears everything from the lowest layer to three blocks above
     *  the top. */
    private static void levelGround(class_3218 level, class_2338 at, List<HouseSave.Piece> pieces) {
        int minX = pieces.stream().mapToInt(p -> p.offset().method_10263()).min().orElse(0);
        int maxX = pieces.stream().mapToInt(p -> p.offset().method_10263()).max().orElse(0);
        int minZ = pieces.stream().mapToInt(p -> p.offset().method_10260()).min().orElse(0);
        int maxZ = pieces.stream().mapToInt(p -> p.offset().method_10260()).max().orElse(0);
        int minY = pieces.stream().mapToInt(p -> p.offset().method_10264()).min().orElse(0);
        int maxY = pieces.stream().mapToInt(p -> p.offset().method_10264()).max().orElse(0);
        int sill = at.method_10264() + minY;

        int top = at.method_10264() + maxY;

        for (int x = at.method_10263() + minX; x <= at.method_10263() + maxX; x++) {
            for (int z = at.method_10260() + minZ; z <= at.method_10260() + maxZ; z++) {
                // Stops at the first solid block, at most ten blocks down.
                for (int y = sill - 1; y > sill - 1 - 10; y--) {
                    class_2338 pos = new class_2338(x, y, z);
                    if (!level.method_8320(pos).method_45474()) {
                        break;
                    }
                    level.method_8652(pos, class_2246.field_10566.method_9564(), PLACE_FLAGS);
                }
                // Clears three blocks of headroom above the highest piece.
                for (int y = sill; y <= top + 3; y++) {
                    class_2338 pos = new class_2338(x, y, z);
                    if (!level.method_8320(pos).method_26215()) {
                        level.method_8652(pos, class_2246.field_10124.method_9564(), PLACE_FLAGS);
                    }
                }
            }
        }
    }
}
