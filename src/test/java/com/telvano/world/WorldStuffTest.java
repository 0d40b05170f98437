/*
 * Raises the stage to 2 and walks the player out in 1000-block steps, scanning a square around
 * each stop for the mod's traces: tables, ores, chests with a tool, and logs cleared from a
 * planted grid. Every trace must lie near a ring around the stop. After a reopen, three more stops
 * must not push any kind past its cap.
 */
package com.telvano.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;

import com.telvano.HomeWorld;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class WorldStuffTest extends HomeWorld {
	Map<String, Integer> found = new HashMap<>();

	/** Counts the traces at y 64 (and on the wood at 67) around x = d. */
	void scan(int d) {
		for (int x = d - 170; x <= d + 170; x++)
			for (int z = -170; z <= 170; z++)
				for (int y : new int[] {64, 67}) {
					class_2680 s = world.method_8320(pos(x, y, z));
					// A "tree" is an air block at y 64 on the 3-block grid of logs the test
					// planted. It is only counted in the scan at d = 1000, so it marks a log the
					// mod removed.
					String k = s.method_27852(class_2246.field_9980) ? "table"
							: s.method_27852(class_2246.field_10418) || s.method_27852(class_2246.field_10442) || s.method_27852(class_2246.field_10085) ? "ore"
							: world.method_8321(pos(x, y, z)) instanceof class_2595 c ? tool(c)
							: y == 64 && d == 1000 && x % 3 == 0 && z % 3 == 0 && x >= 849 && x < 1050 && z >= -150 && z < 150 && s.method_26215() ? "tree" : null;
					if (k == null) continue;
					found.merge(k, 1, Integer::sum);
					// Worked: a trace 94 blocks east of the stop gives |94 − 94| = 0 and passes,
					// while one 36 blocks away gives 58 and fails, so traces must lie between 36
					// and 152 blocks out.
					assertTrue(Math.abs(Math.hypot(x - d, z) - 94) < 58, k + " at " + x + " " + z);
				}
	}

	String tool(class_2595 c) {
		for (int i = 0; i < c.method_5439(); i++) {
			class_1799 t = c.method_5438(i);
			if (!t.method_7960()) {
				// The first non-empty stack must be damaged to three short of its maximum, and its
				// component must print as Steve.
				assertEquals(t.method_7936() - 3, t.method_7919());
				assertEquals("Steve", t.components.get(class_9334.field_49631).toString());
				return "tool";
			}
		}
		return "empty chest";
	}

	@Test
	void tracesInChunksLoadingAtMiddleDistanceCappedAcrossRestarts() throws Exception {
		game.tick(260);
		stage(2);
		for (int x = 849; x < 1050; x += 3)
			for (int z = -150; z < 150; z += 3)
				for (int y = 64; y < 67; y++) world.method_8652(pos(x, y, z), class_2246.OAK_LOG.method_9564(), 3);
		for (int i = 1; i <= 6 && found.size() < 4; i++) {
			at(i * 1000 + 0.5, 64, 0.5, 0, 0);
			game.tick(300);
			scan(i * 1000);
		}
		assertEquals(4, found.size(), found.toString());
		reopen("world");
		for (int i = 7; i <= 9; i++) {
			at(i * 1000 + 0.5, 64, 0.5, 0, 0);
			game.tick(300);
			scan(i * 1000);
		}
		assertTrue(found.get("tree") <= 4 && found.get("table") <= 2 && found.get("ore") <= 3 && found.get("tool") == 1, found.toString());
	}
}
