/*
 * Fills each of the mod's saved states and snapshots them. It then closes the game and reopens the
 * same save, and requires the snapshot to be equal.
 */
package com.telvano.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.telvano.HomeWorld;

import net.minecraft.class_2487;
import net.minecraft.client.main.Game;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** Stopping the server saves each of the mod's states; the next start of the world reads them back. */
class RestartTest extends HomeWorld {
	private List<Object> saved() {
		MinecraftServer s = game.server;
		Recorder past = Recorder.get(s);
		// The last entry is the length of the "chunks" array that Counts writes into an empty
		// compound, so chunk counts are compared through their saved form.
		return List.of(state().totalTicks(), state().homeBed(), PlacedBlocks.get(s).size(), HouseSave.get(s).pieces(),
				past.size(), past.type(0), past.pos(0),
				WorldStuff.Counts.get(s).method_75(new class_2487(), null).method_10565("chunks").length);
	}

	@Test
	void everyStateIsWrittenOnStopAndReadBackByItsLoad() throws Exception {
		player.useBlock(DOOR);
		assertTrue(HouseSave.get(game.server).take(world, BED));
		state().skipTime(12000);
		game.tick(40);
		List<Object> before = saved();
		assertEquals(List.of(Recorder.DOOR_OPEN, DOOR), before.subList(5, 7));
		assertTrue((int) before.get(7) > 0 && PlacedBlocks.get(game.server).placedByPlayer(DOOR));
		game.close();
		game = Game.open(dir.resolve("saves/world"));
		assertEquals(before, saved());
	}
}
