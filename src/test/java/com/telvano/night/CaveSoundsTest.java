package com.telvano.night;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.telvano.HomeWorld;

import net.minecraft.class_2246;

import org.junit.jupiter.api.Test;

class CaveSoundsTest extends HomeWorld {
	/** Ticks n times; returns the tick of each sound played, checking it lies 10 to 22 blocks out. */
	List<Integer> sounds(int n) {
		List<Integer> at = new ArrayList<>();
		for (int t = 0; t < n; t++) {
			int s = world.sounds.size();
			game.tick();
			// Only the sounds played during this tick are looked at.
			for (String line : world.sounds.subList(s, world.sounds.size())) {
				String[] f = line.split(" ");
				// Fields 1 and 3 of a sound line are its x and z.
				double d = Math.hypot(Double.parseDouble(f[1]) - player.method_23317(), Double.parseDouble(f[3]) - player.method_23321());
				// One block of slack on each side of the 10 to 22 range.
				assertTrue(d >= 9 && d <= 23, line);
				at.add(t);
			}
		}
		return at;
	}

	void cave() {
		// Clearing two blocks makes a pocket at y 50 to 51, below ground.
		world.method_8652(pos(0, 50, 40), class_2246.field_10124.method_9564(), 3);
		world.method_8652(pos(0, 51, 40), class_2246.field_10124.method_9564(), 3);
		at(0.5, 50, 40.5, 0, 0);
	}

	@Test
	void aSoundEveryThirtyToNinetySecondsInACave() {
		cave();
		stage(1);
		// 3700 ticks cover more than two of the longest gaps, so at least two sounds must play.
		List<Integer> at = sounds(3700);
		assertTrue(at.size() >= 2);
		int last = 0;
		for (int t : at) {
			// 600 to 1799 ticks is 30 to 90 seconds at 20 ticks a second; the first gap is counted
			// from tick 0.
			assertTrue(t - last >= 600 && t - last < 1800, at.toString());
			last = t;
		}
	}

	@Test
	void noneBeforeStageOneNorAboveGround() {
		cave();
		assertEquals(List.of(), sounds(1900));
		stage(1);
		// The same x and z, but above ground at y 64.
		at(0.5, 64, 40.5, 0, 0);
		assertEquals(List.of(), sounds(1900));
	}
}
