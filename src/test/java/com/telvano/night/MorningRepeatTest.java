package com.telvano.night;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.telvano.HomeWorld;

import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1642;

import org.junit.jupiter.api.Test;

class MorningRepeatTest extends HomeWorld {
	List<class_1642> zombies() { return world.method_8390(class_1642.class, null, z -> true); }

	net.minecraft.class_2338 zombieAt;

	/** Dawn of the day: ticks until a zombie comes (at most 40), then until rain; returns those rain ticks. */
	int dawn(int day) {
		// A multiple of 24000 is the dawn of that day.
		world.method_29199(day * 24000L);
		int n = zombies().size(), t = 0;
		// Waits at most 40 ticks for a new zombie.
		for (int i = 0; i < 40 && zombies().size() == n; i++) game.tick();
		assertEquals(n + 1, zombies().size(), "a zombie at dawn " + day);
		zombieAt = zombies().getLast().method_24515();
		game.tick();
		assertTrue(zombies().getLast().method_5809(), "burning");
		while (!world.method_8419() && t++ < 3600) game.tick();
		world.method_27910(0, 0, false, false);
		return t;
	}

	void cows(int... xz) {
		for (int i = 0; i < xz.length; i += 2) {
			var c = class_1299.COW.method_5883(world);
			c.method_5808(xz[i] + 0.5, 64, xz[i + 1] + 0.5, 0, 0);
			world.method_8649(c);
		}
	}

	/**
	 * Leaves out class_1428, the type of the story's chickens.
	 */
	List<class_1429> animals() { return world.method_8390(class_1429.class, null, a -> !(a instanceof net.minecraft.class_1428)); }

	@Test
	void stageTwoDawnRecordedThenReplayedOnceFromStageThree() {
		at(0.5, 64, 40.5, 0, 0);
		cows(0, 30, 5, 28, -4, 32);
		var where = animals().stream().map(a -> a.method_24515()).toList();
		stage(2);
		int rain = dawn(1);
		assertTrue(rain > 0 && rain < 3600);
		// Removes two cows and every zombie, so the replay has to bring them back.
		animals().subList(0, 2).forEach(a -> a.method_31472());
		zombies().forEach(z -> z.method_31472());
		var first = zombieAt;
		stage(3);
		// The replayed dawn brings rain after the same number of ticks and a zombie on the same
		// spot.
		assertEquals(rain, dawn(2), "the same rain");
		assertEquals(first, zombieAt);
		// Entity order is not fixed, so positions are put back in recorded order before comparing.
		assertEquals(where, animals().stream().map(a -> a.method_24515()).sorted((a, b) -> where.indexOf(a) - where.indexOf(b)).toList());
		int n = zombies().size();
		world.method_29199(3 * 24000L);
		game.tick(40);
		// A third dawn adds no zombie, so the replay happens only once.
		assertEquals(n, zombies().size(), "once");
	}

	@Test
	void noReplayAwayFromTheRecordedPlace() {
		at(0.5, 64, 40.5, 0, 0);
		stage(2);
		world.method_29199(24000);
		game.tick(40);
		int n = zombies().size();
		assertEquals(1, n);
		stage(3);
		// 100 blocks east of the recorded place, the stage-2 dawn is not replayed.
		at(100.5, 64, 40.5, 0, 0);
		world.method_29199(48000);
		game.tick(40);
		assertEquals(n, zombies().size());
	}
}
