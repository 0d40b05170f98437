package com.telvano;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvano.world.PlacedBlocks;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2350;

import org.junit.jupiter.api.Test;

/** The mod booted through its entrypoints, with its mixins applied, in the stand-in game. */
class BootTest extends InGame {
	@Test
	void placedBlockIsRecordedThroughTheBlockItemMixin() {
		// A few ticks first so the world is running before the placement.
		game.tick(5);
		// Clicked on the block at y 63, so the new block lands one above, at the y 64 that is
		// checked.
		player.placeBlock(pos(2, 63, 0), class_2350.field_11036, new class_1799(class_1802.field_20412, 4));
		assertTrue(PlacedBlocks.get(game.server).placedByPlayer(pos(2, 64, 0)));
	}
}
