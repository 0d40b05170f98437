package com.telvano.home;

import static org.junit.jupiter.api.Assertions.*;

import com.telvano.world.PlacedBlocks;

import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** The home events that change the house while the player is away. */
class HomeEventsTest extends House {
	class_2595 chest() {
		return (class_2595) world.method_8321(CHEST);
	}

	void sign(String line) {
		class_2625 s = (class_2625) world.method_8321(SIGN);
		s.method_49840(s.method_49853().method_49857(1, class_2561.method_43470(line)), true);
	}

	@Test
	void chestShuffleSwapsFilledSlots() {
		// Slots 0 to 19 get counts 1 to 20, so each stack can be told apart by its count.
		for (int i = 0; i < 20; i++) chest().method_5447(i, new class_1799(class_1802.field_8600, i + 1));
		far();
		assertTrue(run("chest_shuffle"));
		int[] counts = IntStream.range(0, 20).map(i -> chest().method_5438(i).method_7947()).toArray(), sorted = counts.clone();
		Arrays.sort(sorted);
		// The sorted counts still being exactly 1 to 20 shows that no stack was lost or
		// duplicated.
		assertArrayEquals(IntStream.rangeClosed(1, 20).toArray(), sorted);
		// The unsorted order differing from 1 to 20 shows that at least one pair was swapped.
		assertFalse(Arrays.equals(sorted, counts));
	}

	@Test
	void houseTweakFlipsDoorMovesTorchMovesBed() {
		put(pos(0, 65, 4), class_2246.field_10445); // no room behind the torch's wall; the furnace sits beside the bed
		// Setup leaves the door shut, so it is opened first; the flipped door must come out shut,
		// with its hinge on the right.
		player.useBlock(DOOR);
		far();
		assertTrue(run("house_tweak"));
		assertEquals("minecraft:oak_door[facing=south,half=lower,hinge=right,open=false]", at(DOOR).toString());
		assertEquals(at(DOOR).toString().replace("lower", "upper"), at(DOOR.method_10084()).toString());

		// With the door gone and the block behind the torch's wall cleared, the next target is the
		// torch.
		player.breakBlock(DOOR);
		player.breakBlock(pos(0, 65, 4));
		assertTrue(run("house_tweak"));
		assertTrue(at(TORCH).method_26215());
		// The torch ends up on the outer face of the south wall; only its new spot counts as
		// placed by the player.
		assertEquals("minecraft:wall_torch[facing=south]", at(pos(0, 65, 4)).toString());
		PlacedBlocks placed = PlacedBlocks.get(game.server);
		assertTrue(placed.placedByPlayer(pos(0, 65, 4)) && !placed.placedByPlayer(TORCH));

		// Clearing the torch's new spot and the furnace leaves the bed as the only target; its
		// head takes the furnace's old spot.
		player.breakBlock(pos(0, 65, 4));
		player.breakBlock(OVEN);
		assertTrue(run("house_tweak"));
		class_2338 head = pos(1, 64, 2);
		assertEquals("minecraft:red_bed[facing=south,part=foot]", at(head.method_10069(0, 0, -1)).toString());
		assertTrue(at(BED).method_26215() && placed.placedByPlayer(head) && !placed.placedByPlayer(BED));
		assertEquals(head, state().homeBed());
		// The saved home bed and the player's method_26280 both follow the bed to its new head.
		assertEquals(head, player.method_26280());
	}

	@Test
	void signChangeMakesFirstSelfWordPlural() {
		sign("This is MINE!");
		far();
		// The first self word "MINE" becomes "Ours", and the rest of the line is kept.
		assertTrue(run("sign_change"));
		assertEquals("This is Ours!", ((class_2625) world.method_8321(SIGN)).method_49853().method_49859(1, false).getString());
	}

	@Test
	void unfinishedWorkDropsToolOnFarmlandOrFillsFurnace() {
		class_2609 oven = (class_2609) world.method_8321(OVEN);
		oven.method_5447(0, new class_1799(class_1802.field_8046));
		// The tool in furnace slot 0, together with the farmland, leads to the tool being dropped
		// on the farmland with half its method_7936 as damage.
		far();
		assertTrue(run("unfinished_work"));
		class_1542 tool = world.method_8390(class_1542.class, null, e -> true).getFirst();
		assertEquals(FARM.method_10084(), tool.method_24515());
		assertEquals(tool.getStack().method_7936() / 2, tool.getStack().method_7919());

		// With slot 0 empty and no farmland, the furnace is filled instead: 2 to 4 beef or
		// porkchop, plus field_8713 in slot 1.
		oven.method_5447(0, class_1799.field_8037);
		player.breakBlock(FARM);
		assertTrue(run("unfinished_work"));
		assertTrue(oven.method_5438(0).toString().matches("[234] (beef|porkchop)"), oven.method_5438(0).toString());
		assertEquals(class_1802.field_8713, oven.method_5438(1).method_7909());
	}

	@Test
	void bedColorRecoloursBothHalves() {
		far();
		assertTrue(run("bed_color"));
		// Any colour but red; the foot half at (2, 64, 1) must match the head.
		assertTrue(at(BED).toString().matches("minecraft:(?!red)\\w+_bed\\[facing=south,part=head]"), at(BED).toString());
		assertEquals(at(BED).toString().replace("head", "foot"), at(pos(2, 64, 1)).toString());
	}

	@Test
	void ironDoorReplacesWoodenDoorClosed() {
		player.useBlock(DOOR);
		far();
		assertTrue(run("iron_door"));
		assertEquals("minecraft:iron_door[facing=south,half=lower,hinge=left,open=false]", at(DOOR).toString());
		assertEquals(at(DOOR).toString().replace("lower", "upper"), at(DOOR.method_10084()).toString());
		// Once the door is iron, the event refuses to run again.
		assertFalse(run("iron_door"));
	}

	@Test
	void stealValuableKeepsTheMostValuableStack() {
		chest().method_5447(0, new class_1799(class_1802.field_8695, 3));
		chest().method_5447(1, new class_1799(class_1802.field_8477, 2));
		far();
		assertTrue(run("steal_valuable"));
		assertTrue(chest().method_5438(1).method_7960());
		assertEquals(3, chest().method_5438(0).method_7947());
		// The two diamonds are judged worth more than the three field_8695 and are taken whole,
		// while slot 0 is left alone.
		assertEquals("2 diamond", class_1799.method_57360(world.method_30349(), state().stolenItem()).get().toString());
		assertFalse(run("steal_valuable"));
	}

	@Test
	void homeEventsRefuseNearHomeOrWithoutTheirTarget() {
		chest().method_5447(0, new class_1799(class_1802.field_8600, 1));
		chest().method_5447(5, new class_1799(class_1802.field_8675, 9));
		chest().method_5447(9, new class_1799(class_1802.field_8620, 1));
		// Near home the events refuse to run even when their target exists.
		assertFalse(run("chest_shuffle"));
		far();
		// Each of the following lines removes one event's target: the chest keeps only two filled
		// slots, the sign has no self word, the furnace is busy, and the farmland, door, torch
		// room and bed are gone.
		chest().method_5447(9, class_1799.field_8037);
		sign("Miners welcome");
		((class_2609) world.method_8321(OVEN)).method_5447(0, new class_1799(class_1802.field_8046));
		player.breakBlock(FARM);
		player.breakBlock(DOOR);
		put(pos(0, 65, 4), class_2246.field_10445);
		player.breakBlock(BED);
		for (String id : List.of("chest_shuffle", "steal_valuable", "sign_change", "unfinished_work", "iron_door", "house_tweak", "bed_color"))
			assertFalse(run(id), id);
		// Nothing in the chest moved or went missing.
		assertEquals("1 stick 9 iron_nugget", chest().method_5438(0) + " " + chest().method_5438(5));
	}
}
