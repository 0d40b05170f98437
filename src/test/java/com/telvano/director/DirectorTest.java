/*
 * Drives the director through the game tick loop from the Story base. Each test sets the state's
 * next event time to 0 to make an event due, ticks the game, and reads the shared state: the count
 * for each event, the last category and the next event time. stage, give and only from the base
 * are called first to set up which events can run.
 */
package com.telvano.director;

import static org.junit.jupiter.api.Assertions.*;

import com.telvano.story.Story;

import net.minecraft.class_1802;

import org.junit.jupiter.api.Test;

/** The director, run from TelvaNo's tick when an event is due. */
class DirectorTest extends Story {
	/**
	 * Reads how often the event with this id has run, from the shared mod state.
	 */
	int ran(String id) {
		return state().eventCount(id);
	}

	@Test
	void aDueEventRunsIsRecordedAndTheNextIsScheduled() {
		stage(1);
		give(class_1802.DIRT);
		state().setNextEvent(0);
		// Ticks 20 at a time for at most 20 rounds and stops as soon as any count is recorded, so
		// the test does not rely on the exact tick at which the due event is picked.
		for (int i = 0; i < 20 && state().eventCounts().isEmpty(); i++) game.tick(20);
		assertEquals(1, state().eventCounts().size());
		String id = state().eventCounts().keySet().iterator().next();
		assertEquals(1, ran(id));
		assertEquals(EventList.get(id).category().name(), state().lastCategory());
		// The next event is scheduled from the current total ticks, and the wait must lie between
		// 8400 and 14400 ticks.
		long wait = state().nextEvent() - state().totalTicks();
		assertTrue(wait >= 7 * 1200 && wait <= 12 * 1200, "" + wait);
	}

	@Test
	void onlyEventsOfTheStageUnderTheirCountOffCooldownAndRetryRunAndNoneOnAPlayerInTrouble() {
		only("item_drop", "wrong_direction");
		state().setNextEvent(0);
		game.tick(100); // an empty hand: item_drop fails; wrong_direction waits for stage 2
		give(class_1802.DIRT);
		game.tick(100);
		assertEquals(0, ran("item_drop") + ran("wrong_direction"));
		// Skips time after the two refused attempts so that item_drop is past its wait before the
		// retry.
		state().skipTime(3600);
		// Called with 5, this is the player-in-trouble case from the test name: item_drop stays at
		// 0. It runs only after the call with 20.
		player.method_6033(5);
		game.tick(20);
		assertEquals(0, ran("item_drop"));
		player.method_6033(20);
		game.tick(20);
		assertEquals(1, ran("item_drop"));
		// Making an event due again right after the run does not run item_drop a second time,
		// because it is still on cooldown. wrong_direction still waits for stage 2.
		state().setNextEvent(0);
		game.tick(20);
		assertEquals(1, ran("item_drop"));
		// Four direct records raise item_drop to 5. Even after 18000 skipped ticks it does not run
		// again, so 5 is its count limit.
		for (int i = 1; i < 5; i++) state().eventHappened("item_drop", "PLAYER");
		state().skipTime(18000);
		game.tick(100);
		assertEquals(5, ran("item_drop"));
		assertEquals(0, state().nextEvent()); // nothing ran
	}

	@Test
	void theLastCategoryIsAvoidedWhileAnotherIsEligible() {
		only("item_drop", "half_music");
		give(class_1802.DIRT);
		String last = state().lastCategory();
		// Each of eight rounds skips 18000 ticks to clear cooldowns, makes an event due and
		// requires a category different from the previous round's, so the two allowed events must
		// alternate.
		for (int i = 0; i < 8; i++) {
			state().skipTime(18000);
			state().setNextEvent(0);
			game.tick(20);
			assertNotEquals(last, state().lastCategory());
			last = state().lastCategory();
		}
	}
}
