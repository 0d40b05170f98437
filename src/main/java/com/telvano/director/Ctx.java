/*
 * Bundles the server, player, session data and mod state handed to each event, with shortcuts that
 * read the level and random source from the player.
 */
package com.telvano.director;

import com.telvano.player.PlayerData;
import com.telvano.story.ModState;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

public record Ctx(MinecraftServer server, class_3222 player, PlayerData session, ModState state) {
    public class_3218 level() {
        return player.method_51469();
    }

    public class_5819 random() {
        return player.method_59922();
    }
}
