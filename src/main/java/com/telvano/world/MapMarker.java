package com.telvano.world;

import com.telvano.mixin.MapItemSavedDataInvoker;
import com.telvano.story.Ending;
import com.telvano.story.ModState;

import net.minecraft.class_1268;
import net.minecraft.class_1806;
import net.minecraft.class_21;
import net.minecraft.class_22;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Zeigt den zweiten Spieler als Deko auf Karten, die der Spieler in der Hand haelt,
 * sofern das Ziel im Kartenausschnitt liegt; sonst wird die Deko entfernt.
 */
public final class MapMarker {
    /** Schluessel der Deko in den Kartendaten. */
    private static final String DECO_ID = "telvano_second_player";

    public static void tick(MinecraftServer server, ModState state) {
        // Runs once per second at 20 ticks per second.
        if (server.method_3780() % 20 != 0) {
            return;
        }
        // Assumes at least one player is online; with an empty list getFirst throws.
        class_3222 player = server.method_3760().method_14571().getFirst();
        // Ziel ist die Kopierkiste, sonst das Heimbett.
        class_2338 marked = state.copyPos() != null ? state.copyPos() : state.homeBed();
        // Erst ab Stage 3 und nicht im Ende 1 anzeigen.
        boolean away = state.stage() >= 3 && state.ending() != Ending.ENDING_WON;
        for (class_1268 hand : class_1268.values()) {
            class_22 map = class_1806.method_8001(player.method_5998(hand), player.method_37908());
            // Only maps of the player's current dimension; other maps are left unchanged,
            // including an older decoration.
            if (map == null || map.field_118 != player.method_37908().method_27983()) {
                continue;
            }
            MapItemSavedDataInvoker accessor = (MapItemSavedDataInvoker) map;
            // Any hand that fails the check loses the decoration, so the marker disappears once
            // the target leaves the map or the stage drops.
            if (away && marked != null && onMap(map, marked)) {
                // Richtung vom Ziel zum Spieler, um 90 Grad gedreht
                double rotation = Math.toDegrees(Math.atan2(
                        player.method_23321() - marked.method_10260(), player.method_23317() - marked.method_10263())) - 90.0;
                accessor.telvano$addDecoration(
                        class_21.field_91, player.method_37908(), DECO_ID,
                        marked.method_10263(), marked.method_10260(), rotation, null);
            } else {
                accessor.telvano$removeDecoration(DECO_ID);
            }
        }
    }

    /** Liegt die Position im Kartenausschnitt? Halbe Kartenbreite in Bloecken: 64 << scale. */
    private static boolean onMap(class_22 map, class_2338 pos) {
        // Scale 0 gives 64 blocks, scale 4 gives 1024, measured from the map centre.
        int span = 64 * (1 << map.field_119);
        return Math.abs(pos.method_10263() - map.field_116) < span && Math.abs(pos.method_10260() - map.field_115) < span;
    }

    private MapMarker() {}
}
