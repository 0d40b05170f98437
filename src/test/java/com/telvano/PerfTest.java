/*
 * Lets one event run through the director and checks that the /ssh perf report lists its timed
 * sections in a fixed order.
 */
package com.telvano;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvano.story.Story;

import org.junit.jupiter.api.Test;

/** Perf, timing TelvaNo's tick sections and the director's event runs. */
class PerfTest extends Story {
	@Test
	void theReportListsEachSectionAndEventRunInFirstRunOrder() {
		only("half_music");
		state().setNextEvent(0);
		game.type("/ssh perf reset");
		game.tick(40);
		game.type("/ssh perf");
		String report = player.messages.getLast();
		int at = -1;
		for (String s : new String[] {"sessions", "later", "stages", "chicken", "wake", "climax", "past", "nights", "map",
				"mobs", "mobless", "director", "traces", "mine trail", "event half_music", "sync"}) {
			// Each name must appear after the previous one; a missing name gives -1, which fails
			// because at starts at -1 and the check is strict.
			int i = report.indexOf("  " + s + " ");
			assertTrue(i > at, s + " in\n" + report);
			at = i;
		}
	}
}
