package com.telvano.story;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.telvano.client.ClientData;
import com.telvano.world.HouseSave;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** Stages, milestones and the night slept, from TelvaNo's tick and the sleeping world. */
class StagesTest extends Story {
	@Test
	void stageZeroEndsAfter36000TicksWithTheFirstPlacedBedAsHome() {
		class_2338 first = bed(3, 0);
		// A second bed does not replace the first as home.
		bed(6, 0);
		// 35990 + 9 = 35999 ticks is still stage 0; the next tick, 36000, ends it.
		state().skipTime(35990);
		game.tick(9);
		assertEquals(0, state().stage());
		game.tick(1);
		assertEquals(1, state().stage());
		assertEquals(first, state().homeBed());
	}

	@Test
	void laterStagesEndByTheirLengthAndFromStageTwoTheHomeFreezesAndTheViewShrinks() {
		state().setHomeBed(pos(3, 64, 1));
		stage(1);
		state().skipTime(Config.stageLength(1) - 1);
		game.tick(1);
		assertEquals(2, state().stage());
		assertTrue(state().frozen());
		// Three 7200-tick spans give a shrink target of 3.
		state().skipTime(7200 * 3);
		game.tick(40);
		assertEquals(3, ClientData.shrinkTarget);
		for (int s = 2; s <= 3; s++) {
			state().skipTime(Config.stageLength(s));
			game.tick(1);
			assertEquals(s + 1, state().stage());
		}
		game.tick(40);
		// Stage 4 gives 16, and once an ending is set it drops to 0.
		assertEquals(16, ClientData.shrinkTarget);
		state().setEnding(1);
		game.tick(40);
		assertEquals(0, ClientData.shrinkTarget);
	}

	long step() {
		long t = state().totalTicks();
		// The server is ticked directly; the result is the growth in story ticks over 100 of them.
		for (int i = 0; i < 100; i++) game.server.tick();
		return state().totalTicks() - t;
	}

	@Test
	void eachMilestoneSkipsStoryTimeOnceFromStageOne() {
		give(class_1802.field_8620);
		// Before stage 1 a milestone skips nothing.
		assertEquals(100, step());
		stage(1);
		// The pending milestone fires once stage 1 starts: 100 + 9600.
		assertEquals(9700, step());
		assertEquals(100, step());
		give(class_1802.field_8477);
		assertEquals(9700, step());
		for (int i = 0; i < 3; i++) {
			// Three villagers nearby count as a milestone.
			class_1646 v = new class_1646(class_1299.VILLAGER, world);
			v.method_5808(5 + i, 64, 5, 0, 0);
			world.method_8649(v);
		}
		assertEquals(9700, step());
		// A different dimension counts as a milestone.
		player.method_14251(new class_3218(game.server, class_1937.field_25180, 1), 0.5, 64, 0.5, 0, 0);
		assertEquals(9700, step());
		player.method_14251(world, 0.5, 40, 0.5, 0, 0);
		world.chunkRadius = 1;
		long skipped = 0;
		for (int i = 0; i < 96; i++) skipped += step();
		// 96 steps give 9600 plain ticks plus one 9600 skip.
		assertEquals(9600 * 2, skipped);
	}

	@Test
	void aNightSleptCountsTheBedSkipsTimeSavesTheHouseAndRemembersTheInventory() {
		class_2338 a = bed(3, 0), b = bed(6, 0);
		// A row of 20 blocks at y 64 and z 8, counted into the saved house.
		for (int x = -5; x < 15; x++) player.placeBlock(pos(x, 63, 8), class_2350.field_11036, new class_1799(class_1802.field_20412));
		give(class_1802.field_8713);
		long t = state().totalTicks();
		night(a);
		// 130 ticks of sleep plus a skip of 3600.
		assertEquals(t + 130 + 3600, state().totalTicks());
		assertEquals(1, state().stage());
		assertEquals(a, state().homeBed());
		assertEquals(24, HouseSave.get(game.server).pieces().size());
		give(class_1802.field_8600);
		// After two nights in bed b, it becomes the home bed.
		night(b);
		night(b);
		assertEquals(b, state().homeBed());
		// Only the inventory from the first night is kept.
		assertEquals(1, state().firstInv().size());
		assertTrue(state().firstInv().toString().contains("minecraft:coal"));
		stage(2);
		// From stage 2 the home is frozen, so nights in bed a do not move it back.
		night(a);
		night(a);
		assertEquals(b, state().homeBed());
		assertEquals(List.of(false, false), state().countedSleeps());
	}
}
