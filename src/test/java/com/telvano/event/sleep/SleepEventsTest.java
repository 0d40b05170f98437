/*
 * Runs the sleep events in HomeWorld's house, using its BED and DOOR positions. After each run it
 * checks the player's position and look, blocks near the bed, unlocked recipes, statistics, door
 * state or inventory slots. take_pet is also checked across a close and reopen of the save,
 * reading the pet back from the mod state.
 */
package com.telvano.event.sleep;

import static org.junit.jupiter.api.Assertions.*;

import com.telvano.HomeWorld;
import com.telvano.event.EventWorld;
import com.telvano.player.PlayerUtil;

import net.minecraft.class_1299;
import net.minecraft.class_1493;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3445;
import net.minecraft.class_3468;
import net.minecraft.client.main.Game;

import org.junit.jupiter.api.Test;

/** The sleep events in the player's house (bed head at 0, 64, 0; door south at 0, 64, 3). */
class SleepEventsTest extends HomeWorld {
	/**
	 * Runs on the first player as the director does, through EventWorld's static run.
	 */
	boolean run(String id) {
		return EventWorld.run(game, id);
	}

	@Test
	void spawnShiftMovesThePlayerTwoBlocksToAnOpenSpotFacingAway() {
		// Underground at y 40, spawn_shift refuses. Beside the bed at 0.5, 1.5 it runs.
		at(0.5, 40, 0.5, 0, 0);
		assertFalse(run("spawn_shift"));
		at(0.5, 64, 1.5, 0, 0);
		assertTrue(run("spawn_shift"));
		class_2338 now = player.method_24515();
		// The new block lies at squared distance 2 to 8 from 0, 64, 1. A positive dot product
		// between the look vector and the move shows the player faces away from the old spot.
		double d = now.method_10262(pos(0, 64, 1));
		assertTrue(d >= 2 && d <= 8, now.toString());
		assertTrue(player.method_5828(1).method_1026(class_243.method_24953(now).method_1020(class_243.method_24953(pos(0, 64, 1)))) > 0);
	}

	@Test
	void newTorchIsPlacedNearTheBedOutOfSight() {
		at(0.5, 64, 1.5, 0, 0);
		// With the home bed set at y 20, new_torch refuses. With BED it places a field_10336 block
		// within 8 blocks that the player cannot see.
		state().setHomeBed(pos(0, 20, 0));
		assertFalse(run("new_torch"));
		state().setHomeBed(BED);
		assertTrue(run("new_torch"));
		class_2338 torch = null;
		// Keeps the last matching position found in the box.
		for (class_2338 p : class_2338.method_10097(pos(-8, 61, -8), pos(8, 67, 8)))
			if (world.method_8320(p).method_27852(class_2246.field_10336)) torch = p.method_10062();
		assertNotNull(torch);
		assertFalse(PlayerUtil.seesBlock(player, torch));
	}

	@Test
	void recipeUnlockAddsAnUnknownRecipeUntilAllFiveAreKnown() {
		// Each of five runs adds a recipe. The sixth refuses once all five are known.
		for (int i = 0; i < 5; i++) assertTrue(run("recipe_unlock"));
		assertEquals(5, player.method_14253().unlocked.size());
		assertFalse(run("recipe_unlock"));
	}

	@Test
	void statsBumpAddsWalkedDistanceAndASecondStat() {
		assertTrue(run("stats_bump"));
		// The walk stat lands between 30000 and 89999, and the stat under field_15428 reaches at
		// least 20.
		class_3445 walk = class_3468.field_15419.method_14956(class_3468.field_15377);
		int walked = player.method_14248().method_15025(walk);
		assertTrue(walked >= 30000 && walked < 90000);
		assertTrue(player.method_14248().method_15025(class_3468.field_15419.method_14956(class_3468.field_15428)) >= 20);
	}

	@Test
	void doorTracksOpenAClosedDoorAndLayAPathOutOfIt() {
		// The first use opens the door, so door_tracks refuses. The second use closes it, after
		// which the run opens both halves and puts field_10194 at y 63, z 4 to 7.
		player.useBlock(DOOR);
		assertFalse(run("door_tracks"));
		player.useBlock(DOOR);
		assertTrue(run("door_tracks"));
		assertTrue(world.method_8320(DOOR).method_11654(class_2323.field_10945));
		assertTrue(world.method_8320(DOOR.method_10084()).method_11654(class_2323.field_10945));
		for (int z = 4; z <= 7; z++) assertTrue(world.method_8320(pos(0, 63, z)).method_27852(class_2246.field_10194));
	}

	@Test
	void takePetKeepsTheOwnTamedPetInTheSavedState() throws Exception {
		class_1493 dog = class_1299.WOLF.method_5883(world);
		dog.method_5808(5.5, 64, 5.5, 0, 0);
		world.method_8649(dog);
		// A wolf that is not the player's is refused. Once owned, the run removes it.
		assertFalse(run("take_pet"));
		dog.method_6174(player.method_5667());
		assertTrue(run("take_pet"));
		assertTrue(dog.method_31481());
		game.close();
		// After the save is closed and reopened, the first entry of givePetsBack holds the wolf's
		// UUID as a string.
		game = Game.open(dir.resolve("saves/world"));
		class_2487 pet = state().givePetsBack().getFirst();
		assertEquals(dog.method_5667().toString(), pet.method_10558("UUID"));
	}

	@Test
	void strangeItemGoesInHandAndTheHeldStackMovesToAFreeSlot() {
		class_1661 inv = player.method_31548();
		// With all 36 slots full of bread, strange_item refuses. Emptying slot 20 lets it put its
		// item in hand and move the held bread into that slot.
		for (int i = 0; i < 36; i++) inv.method_5447(i, new class_1799(class_1802.BREAD));
		assertFalse(run("strange_item"));
		inv.method_5447(20, class_1799.field_8037);
		assertTrue(run("strange_item"));
		assertTrue(inv.method_5438(20).method_31574(class_1802.BREAD));
		assertFalse(inv.method_7391().method_31574(class_1802.BREAD));
	}
}
