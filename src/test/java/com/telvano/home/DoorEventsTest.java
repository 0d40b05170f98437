package com.telvano.home;

import static org.junit.jupiter.api.Assertions.*;

import com.telvano.mob.DoorTry;

import net.minecraft.class_2246;
import net.minecraft.class_2323;

import org.junit.jupiter.api.Test;

/** The door events at night, with the player indoors. */
class DoorEventsTest extends House {
	/**
	 * Counts every knock sound played since the world started, so the count only ever grows across
	 * one test.
	 */
	long knocks() {
		return world.sounds.stream().filter(s -> s.contains("attack_wooden_door")).count();
	}

	boolean open() {
		return at(DOOR).method_11654(class_2323.field_10945);
	}

	void inside() {
		world.method_29199(13000);
		go(0.5, 64, 0.5);
	}

	@Test
	void knockThreeTimesThenAgainWhileStillInside() {
		inside();
		assertTrue(run("door_knock"));
		// Three knocks must have played within the first 1799 ticks.
		game.tick(1799);
		assertEquals(3, knocks());
		// By 3619 ticks three more have played, because the player never left the house.
		game.tick(1820);
		assertEquals(6, knocks());
	}

	@Test
	void knockRefusedByDayAndNotRepeatedOutside() {
		go(0.5, 64, 0.5);
		assertFalse(run("door_knock"));
		inside();
		assertTrue(run("door_knock"));
		// z -6.5 is beyond the door at z -3, outside the house, so no second round may follow.
		go(0.5, 64, -6.5);
		game.tick(3620);
		assertEquals(3, knocks());
	}

	@Test
	void doorTryOpensAgainEachTimeClosedUntilDay() {
		inside();
		assertTrue(run("door_try"));
		// The door is still shut 19 ticks in and open by tick 21.
		game.tick(19);
		assertFalse(open());
		game.tick(2);
		assertTrue(open());
		for (int i = 0; i < 2; i++) {
			// Each closing is undone within 111 ticks, as long as it is still night.
			player.useBlock(DOOR);
			game.tick(111);
			assertTrue(open());
		}
		player.useBlock(DOOR);
		game.tick(32);
		assertTrue(open());
		// Setting the time to 1000 makes it day, and one tick later the event has ended.
		world.method_29199(1000);
		game.tick(1);
		assertFalse(DoorTry.active());
	}

	@Test
	void doorTryRefusesANearDoorAndEndsWhenBlocked() {
		world.method_29199(13000);
		go(0.5, 64, -1.5);
		assertFalse(run("door_try"));
		inside();
		assertTrue(run("door_try"));
		// Filling the block one step inside the door leaves no room, so the event gives up within
		// 21 ticks and leaves the door shut.
		put(DOOR.method_10069(0, 0, 1), class_2246.field_10445);
		game.tick(21);
		assertFalse(DoorTry.active() || open());
	}
}
