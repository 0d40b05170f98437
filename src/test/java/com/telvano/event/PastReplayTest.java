/*
 * Records the player's steps, a block break and a door use through ticks and player actions. It
 * then runs past_replay and counts the sound records heard on each tick afterwards.
 */
package com.telvano.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvano.story.Stages;
import com.telvano.world.Recorder;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2350;

import org.junit.jupiter.api.Test;

/** Recorder and past_replay: steps, a break and a door use replayed around the player a second later. */
class PastReplayTest extends EventWorld {
	/**
	 * Counts the sound records containing the given id since the list was last cleared.
	 */
	long heard(String sound) {
		return world.sounds.stream().filter(s -> s.contains(sound)).count();
	}

	@Test
	void recordedStretchReplaysNearbyWithItsSpacingASecondLater() {
		// One move per tick along x, from 0.5 to 15.5, gives the recorder a stretch of steps one
		// block apart.
		for (int x = 0; x < 16; x++) {
			player.method_5814(0.5 + x, 64, 0.5);
			game.tick(1);
		}
		player.breakBlock(pos(16, 63, 0));
		player.placeBlock(pos(17, 63, 0), class_2350.field_11036, new class_1799(class_1802.OAK_DOOR));
		player.useBlock(pos(17, 64, 0));
		// At z 100 the player is too far from the recorded stretch and past_replay refuses. At z
		// -15 it runs.
		player.method_5814(0.5, 64, 100);
		assertFalse(run("past_replay"));
		player.method_5814(0.5, 64, -15);
		assertTrue(run("past_replay"));
		world.sounds.clear();
		// No step is heard for 19 ticks, the first comes on tick 20 and the second four ticks
		// later. The replay starts a second after the run and keeps the recorded spacing.
		game.tick(19);
		assertEquals(0, heard("block.grass.step"));
		game.tick(1);
		assertEquals(1, heard("block.grass.step"));
		game.tick(4);
		assertEquals(2, heard("block.grass.step"));
		game.tick(20);
		assertEquals(1, heard("block.grass.break"));
		assertEquals(1, heard("block.wooden_door.open"));
	}

	@Test
	void theRecordStopsAfterStageOne() {
		player.breakBlock(pos(3, 63, 3));
		// Only the break made in stage 1 is recorded. The size stays 1 after the switch to stage
		// 2.
		assertEquals(1, Recorder.get(game.server).size());
		Stages.setStage(game.server, state(), 2);
		player.breakBlock(pos(4, 63, 3));
		assertEquals(1, Recorder.get(game.server).size());
	}
}
