/*
 * Digs test caves with EventWorld's cave and fill, moves the player through them with ticks in
 * between, and runs each mine event to check which blocks are placed, removed or restored.
 * missing_torch and refilled_block need the player to have gone far down the tunnel and come back.
 * PlacedBlocks and MineTrail are read to confirm that their records change as well.
 */
package com.telvano.event.mine;

import static org.junit.jupiter.api.Assertions.*;

import com.telvano.event.EventWorld;
import com.telvano.world.MineTrail;
import com.telvano.world.PlacedBlocks;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2595;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

/** The mine events in a cave dug under the flat surface. */
class MineEventsTest extends EventWorld {
	@Test
	void missingTorchTakesAPlacedTorchOnlyAfterThePlayerWentFarAndCameBack() {
		cave(60);
		// The torch is placed against the block at y 39, so it stands at x 5, y 40, where the test
		// later expects air.
		player.placeBlock(pos(5, 39, 0), class_2350.field_11036, new class_1799(class_1802.TORCH));
		at(25.5, 40, 0.5, -90);
		game.tick(20);
		// At x 25, before any trip farther, missing_torch refuses. After 20 ticks at x 50 and a
		// return to x 25, it runs.
		assertFalse(run("missing_torch"));
		at(50.5, 40, 0.5, -90);
		game.tick(20);
		at(25.5, 40, 0.5, -90);
		assertTrue(run("missing_torch"));
		assertEquals(AIR, block(5, 40, 0));
		// The removed torch also drops out of the placed-block record and the trail's torch list.
		assertFalse(PlacedBlocks.get(game.server).placedByPlayer(pos(5, 40, 0)));
		assertFalse(MineTrail.torches().iterator().hasNext());
	}

	@Test
	void refilledBlockPutsMinedStoneBackOutOfSight() {
		cave(60);
		// Breaks the wall block at x -1, just behind the start of the tunnel.
		assertTrue(player.breakBlock(pos(-1, 40, 0)));
		at(50.5, 40, 0.5, -90);
		game.tick(20);
		// Back at x 15 and facing -x toward the hole, refilled_block refuses. Facing +x, away from
		// it, the event runs and stone returns.
		at(15.5, 40, 0.5, 90);
		assertFalse(run("refilled_block"));
		at(15.5, 40, 0.5, -90);
		assertTrue(run("refilled_block"));
		assertEquals(class_2246.field_10340, block(-1, 40, 0));
	}

	@Test
	void diggingCarvesASealedLitTunnelAndDigsOnlyWhileThePlayerIsAway() {
		// In a large open space around the origin, digging refuses. In a two-block pocket at x
		// 100, it runs.
		fill(-16, 38, -16, 16, 43, 16, AIR);
		at(0.5, 40, 0.5, 0);
		assertFalse(run("digging"));
		fill(100, 40, 0, 100, 41, 0, AIR);
		at(100.5, 40, 0.5, 0);
		assertTrue(run("digging"));
		int torches = 0;
		// Counts the field_10099 blocks around x 100, and at least one must be present.
		for (class_2338 p : class_2338.method_10097(pos(84, 39, -16), pos(116, 42, 16)))
			if (world.method_8320(p).method_27852(class_2246.field_10099)) torches++;
		assertTrue(torches > 0);
		game.tick(40);
		// The first stone hit sound after 40 ticks gives the dig position. The player is moved
		// there, 0.5 below the sound's y.
		String hit = world.sounds.stream().filter(s -> s.startsWith("minecraft:block.stone.hit")).findFirst().orElseThrow();
		String[] at = hit.split(" ");
		at(Double.parseDouble(at[1]), Double.parseDouble(at[2]) - 0.5, Double.parseDouble(at[3]), 0);
		world.sounds.clear();
		// With the player at the dig point, 400 more ticks produce no stone sound at all.
		game.tick(400);
		assertTrue(world.sounds.stream().noneMatch(s -> s.startsWith("minecraft:block.stone")));
	}

	@Test
	void aheadOfYouEmptiesAHiddenLootChestThenMinesOutAVein() {
		cave(30);
		world.method_8652(pos(12, 40, 2), class_2246.field_10034.method_9564(), 3);
		class_2595 chest = (class_2595) world.method_8321(pos(12, 40, 2));
		// The chest gets a loot table id and an item in slot 0. After the first run, the loot
		// table is null and slot 0 is empty.
		chest.method_11285(class_5321.method_29179(class_7924.field_41254, class_2960.method_60656("chests/simple_dungeon")));
		chest.method_5447(0, new class_1799(class_1802.TORCH));
		// Two field_10085 blocks at x 14, z -2 and -1. The second run replaces both and leaves
		// exactly two field_10099 blocks in the box around them.
		fill(14, 40, -2, 14, 40, -1, class_2246.field_10085);
		at(0.5, 40, 0.5, 90);
		// Facing +z, ahead_of_you refuses. Facing +x, along the tunnel, it runs.
		assertFalse(run("ahead_of_you"));
		at(0.5, 40, 0.5, -90);
		assertTrue(run("ahead_of_you"));
		assertNull(chest.method_54869());
		assertTrue(chest.method_5438(0).method_7960());
		assertTrue(run("ahead_of_you"));
		assertTrue(block(14, 40, -1) != class_2246.field_10085 && block(14, 40, -2) != class_2246.field_10085);
		int torches = 0;
		for (class_2338 p : class_2338.method_10097(pos(8, 39, -3), pos(16, 41, 3)))
			if (world.method_8320(p).method_27852(class_2246.field_10099)) torches++;
		assertEquals(2, torches);
	}
}
