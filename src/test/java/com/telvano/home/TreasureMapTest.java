package com.telvano.home;

import static org.junit.jupiter.api.Assertions.*;

import com.telvano.story.Stages;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** The treasure map, the skeleton of the house where it points, and the second player's mark on a held map. */
class TreasureMapTest extends House {
	@Test
	void mapInHomeChestLeadsToSkeletonOfTheHouse() {
		far();
		assertTrue(run("map"));
		class_2338 skel = state().skelPos();
		// This is the horizontal distance from the home bed, which must lie between 260 and 400.
		double reach = Math.hypot(skel.method_10263() - BED.method_10263(), skel.method_10260() - BED.method_10260());
		assertTrue(reach > 259 && reach < 401, "" + reach);
		class_1799 map = ((class_2595) world.method_8321(CHEST)).method_5438(0);
		// The "+" decoration on the map marks the skeleton's x and z.
		var mark = class_1806.method_8001(map, world).decorations.get("+");
		assertEquals(skel.method_10263() + " " + skel.method_10260(), (int) mark.x() + " " + (int) mark.z());
		// The map is given only once.
		assertFalse(run("map"));

		game.tick(40);
		// The skeleton house is only built once the player has gone there.
		assertFalse(state().skelBuilt());
		go(skel.method_10263() + 0.5, 64, skel.method_10260() + 0.5);
		game.tick(40);
		assertTrue(state().skelBuilt());
		assertEquals(class_2246.field_10445, at(skel.method_10069(1, 0, -2)).method_26204()); // the wall beside the bed
		// The skeleton's origin matches the bed spot and stays empty, and there is no roof 3 above
		// the wall.
		assertTrue(at(skel).method_26215() && at(skel.method_10069(1, 3, -2)).method_26215()); // no bed, no roof
	}

	@Test
	void mapMarkerShowsSecondPlayerFromStageThree() {
		// The map is held in the main hand, because the marker is only added to a held map.
		player.method_5673(class_1304.field_6173, class_1806.method_8005(world, 0, 0, (byte) 0, true, true));
		class_22 map = class_1806.method_8001(player.method_6047(), world);
		game.tick(20);
		assertTrue(map.decorations.isEmpty());
		Stages.setStage(game.server, state(), 3);
		game.tick(20);
		assertEquals(BED.method_10263(), (int) map.decorations.get("telvano_second_player").x());
		// Going back to stage 2 removes the marker again.
		Stages.setStage(game.server, state(), 2);
		game.tick(20);
		assertTrue(map.decorations.isEmpty());
	}
}
