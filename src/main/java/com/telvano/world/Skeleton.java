/*
 * Once the player is in the overworld within 96 blocks horizontally of skelPos and that position
 * is loaded, rebuilds the bottom three layers of the copied house there as a partial ruin. It then
 * marks the ruin built, so the build runs only once. The check runs every 40 ticks and keeps
 * waiting while HouseSave holds too few pieces to count as usable.
 */
package com.telvano.world;

import com.telvano.story.ModState;

import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

/**
 * Baut die untersten Lagen des gespeicherten Hauses an skelPos als Ruine auf,
 * sobald der Spieler in der Oberwelt nahe genug ist.
 */
public final class Skeleton {
    private static final double BUILD_DISTANCE = 96.0;
    private static final int MAX_HEIGHT_OFFSET = 1;

    public static void tick(MinecraftServer server, ModState state) {
        class_2338 pos = state.skelPos();
        if (pos == null || state.skelBuilt()) {
            return;
        }
        if (server.method_3780() % 40 != 0) {
            return;
        }
        class_3222 player = server.method_3760().method_14571().getFirst();
        class_3218 overworld = server.method_30002();
        if (player.method_37908() != overworld
                || Math.hypot(player.method_23317() - pos.method_10263(), player.method_23321() - pos.method_10260()) > BUILD_DISTANCE
                || !overworld.method_22340(pos)) {
            return;
        }
        HouseSave house = HouseSave.get(server);
        if (!house.usable()) {
            return;
        }
        build(overworld, pos, house, overworld.method_8409());
        // Set only after build, so an unusable copy or a distant player leaves the build pending
        // for a later check.
        state.setSkelBuilt();
    }

    private static void build(class_3218 level, class_2338 anchor, HouseSave house, class_5819 random) {
        // Lowest offset y of all pieces. orElse(0) covers an empty list, though usable() already
        // requires at least 20 pieces.
        int minY = house.pieces().stream().mapToInt(piece -> piece.offset().method_10264()).min().orElse(0);
        int surface = level.method_8624(class_2902.class_2903.field_13194, anchor.method_10263(), anchor.method_10260());
        // Puts the lowest layer at the surface height: with minY -1 and surface 70, origin y is 71
        // and a piece at offset y -1 lands at 70.
        class_2338 origin = new class_2338(anchor.method_10263(), surface - minY, anchor.method_10260());
        for (HouseSave.Piece piece : house.pieces()) {
            int y = piece.offset().method_10264() - minY;
            // Nur die untersten drei Lagen
            if (y > 2) {
                continue;
            }
            class_2680 state = piece.state();
            // Keine Betten, Block-Entities, Lichtquellen oder zweiteiligen Bloecke, nur feste Bloecke
            if (state.method_26204() instanceof class_2244 || state.method_31709() || state.method_26213() > 0
                    || state.method_28498(class_2741.field_12533) || !state.method_51367()) {
                continue;
            }
            // Unterste Lage immer, darueber fehlt ein Teil zufaellig
            if (y <= 0 || random.method_43057() >= 0.45f) {
                class_2338 spot = origin.method_10081(piece.offset());
                // Nur ersetzbare Bloecke oder Grasbloecke ueberschreiben
                if (level.method_8320(spot).method_45474()
                        || level.method_8320(spot).method_27852(class_2246.field_10219)) {
                    level.method_8652(spot, state, CopyHouse.PLACE_FLAGS); // Clients benachrichtigen, Nachbarformen nicht aktualisieren
                }
            }
        }
    }

    private Skeleton() {}
}
