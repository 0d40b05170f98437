/*
 * Drives sleeps through the Story helpers and checks the wake outcomes in the mod's state and the
 * world. The first wake at home opens a nearby door and moves the player, later wakes run one
 * sleep event and cost health, and an armed insomnia refuses one sleep.
 */
package com.telvano.story;

import static org.junit.jupiter.api.Assertions.*;

import com.telvano.director.EventList;
import com.telvano.event.sleep.Insomnia;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** Waking from the home bed, and the insomnia that refuses a sleep. */
class WakeTest extends Story {
	boolean open(class_2338 p) {
		return world.method_8320(p).method_11654(class_2323.field_10945);
	}

	@Test
	void theFirstWakeAtHomeShiftsThePlayerAndOpensANearbyClosedWoodenDoor() {
		class_2338 home = bed(3, 0), door = pos(1, 64, 3);
		player.placeBlock(door.method_10074(), class_2350.field_11036, new class_1799(class_1802.OAK_DOOR));
		night(home);
		assertTrue(state().hookDone());
		assertTrue(open(door) && open(door.method_10084()));
		// got up east of the bed's head, then shifted at least a diagonal step away
		assertTrue(player.method_24515().method_10262(pos(4, 64, 1)) >= 2);
		// Shutting the door before the second night shows that the door is opened only on the
		// first wake: it stays shut afterwards.
		player.useBlock(door);
		night(home);
		assertFalse(open(door));
	}

	int sleepEvents() {
		return EventList.getSleep().stream().mapToInt(e -> state().eventCount(e.id())).sum();
	}

	@Test
	void laterWakesRunOneSleepEventAndFromStageThreeCostUpToFourHealthDownToEight() {
		class_2338 home = bed(3, 0);
		state().setHomeBed(home);
		state().setHookDone();
		stage(3);
		for (int i = 0; i < 3; i++) state().eventHappened("bed_occupied", "SLEEP");
		night(home);
		// From full health of 20, the wake costs four and leaves 16. Starting the next night at
		// 10, the cost is held at the floor of eight, so only two is taken.
		assertEquals(16, player.method_6032());
		assertEquals(1, sleepEvents());
		player.method_6033(10);
		night(home);
		assertEquals(8, player.method_6032());
	}

	@Test
	void armedInsomniaRefusesTheNextSleepOnly() {
		class_2338 b = bed(3, 0);
		stage(3);
		// With every other timed event used up and setNextEvent(0), twenty ticks are enough for
		// the director to arm insomnia.
		only("fake_insomnia");
		state().setNextEvent(0);
		game.tick(20);
		assertTrue(Insomnia.armed());
		world.method_29199(13000);
		player.useBlock(b);
		assertFalse(player.method_6113());
		assertFalse(Insomnia.armed());
		player.useBlock(b);
		assertTrue(player.method_6113());
	}
}
