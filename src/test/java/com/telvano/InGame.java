/*
 * Base for game tests: before each test it opens a new world under a JUnit temporary folder and
 * keeps the game, its player and overworld in fields, and after each test it closes the game.
 */
package com.telvano;

import java.nio.file.Path;

import com.telvano.story.ModState;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.client.main.Game;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** A fresh world with one player, opened through the start's own Game for every test. */
public abstract class InGame {
	@TempDir
	protected Path dir;
	protected Game game;
	protected class_3222 player;
	protected class_3218 world;

	@BeforeEach
	void open() throws Exception {
		game = Game.open(dir.resolve("saves/world"));
		player = game.player;
		world = game.server.method_30002();
	}

	@AfterEach
	void close() {
		// The null check lets a test close the game itself and clear the field, as the world-list
		// test does.
		if (game != null) game.close();
	}

	protected ModState state() {
		return ModState.get(game.server);
	}

	protected static class_2338 pos(int x, int y, int z) {
		return new class_2338(x, y, z);
	}
}
