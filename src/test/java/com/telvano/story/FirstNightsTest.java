package com.telvano.story;

import static org.junit.jupiter.api.Assertions.*;

import com.telvano.HomeWorld;
import com.telvano.player.PlayerUtil;

import net.minecraft.class_1282;
import net.minecraft.class_1428;

import org.junit.jupiter.api.Test;

class FirstNightsTest extends HomeWorld {
	class_1428 watcher(int n) {
		// Ticks at most n times until a watcher appears; returns null if none does.
		for (int i = 0; i < n && chickens(FirstNights.WATCH_TAG).isEmpty(); i++) game.tick();
		return chickens(FirstNights.WATCH_TAG).stream().findFirst().orElse(null);
	}

	/** Sleeps in the home bed on day d until woken, then 40 ticks more. */
	void sleep(int day) {
		world.method_29199(day * 24000L + 13000);
		assertTrue(player.trySleep(BED));
		game.tick(140);
	}

	long chestOpened() {
		// "1 1" is the chest opening and "1 0" its shutting, as the asserts below read them.
		return world.events.stream().filter(e -> e.equals("block event " + CHEST.method_23854() + " 1 1")).count();
	}

	@Test
	void watcherThroughTheWindowSeenThenAChickenInsideThenTheChestOpensOnce() {
		world.method_29199(12500);
		at(1.5, 64, 1.5, -90, 0); // inside, looking out of the east window
		class_1428 w = watcher(41);
		// x > 3 puts it past the east wall at x 3.
		assertTrue(w.method_23317() > 3 && PlayerUtil.lookingAt(player, w.method_33571()), "beyond the window, in view");
		// After 20 ticks in view it is not yet counted as seen; by 45 ticks it is, since 2 seconds
		// is 40 ticks.
		game.tick(20);
		assertFalse(state().watchSeen());
		game.tick(25);
		assertTrue(state().watchSeen(), "seen for 2 s");
		// The first night removes the watcher and leaves one chicken within 3 blocks of the
		// centre.
		sleep(0);
		assertFalse(w.method_5805());
		assertTrue(state().chickenInside());
		assertEquals(1, chickens(null).stream().filter(c -> Math.abs(c.method_23317()) < 3 && Math.abs(c.method_23321()) < 3).count(), "a chicken inside");
		assertEquals(0, chestOpened());
		// The chest opens and shuts on the second night only.
		sleep(1);
		assertEquals(1, chestOpened());
		assertTrue(world.events.contains("block event " + CHEST.method_23854() + " 1 0"), "and shut");
		sleep(2);
		assertEquals(1, chestOpened(), "once");
	}

	@Test
	void watcherBeyondTheOpenDoorWhereThePlayerLooks() {
		player.useBlock(DOOR);
		world.method_29199(12500);
		at(0.5, 64, 1.5, 0, 0); // inside, looking out of the open south door
		class_1428 w = watcher(41);
		// Through the open south door the watcher must stand at z > 4.
		assertTrue(w != null && w.method_23321() > 4 && PlayerUtil.lookingAt(player, w.method_33571()), "beyond the door, in view");
	}

	@Test
	void watcherVanishesWhenHurtOrApproached() {
		world.method_29199(12500);
		at(1.5, 64, 1.5, -90, 0);
		class_1428 w = watcher(41);
		// damage returns false, yet the chicken is gone.
		assertFalse(w.damage(new class_1282("arrow", null), 1));
		assertFalse(w.method_5805(), "hurt: gone");
		w = watcher(700);
		// A step of 0.2 blocks toward it; ten of them bring the player 2 blocks closer.
		var step = w.method_19538().method_1020(player.method_19538()).method_1029().method_1021(0.2);
		for (int i = 0; i < 10; i++) { at(player.method_23317() + step.field_1352, 64, player.method_23321() + step.field_1350, -90, 0); game.tick(); }
		assertFalse(w.method_5805(), "approached: gone");
		// A watcher that vanished never counts as seen.
		assertFalse(state().watchSeen());
	}
}
