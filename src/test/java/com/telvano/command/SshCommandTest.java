/*
 * Types /ssh subcommands as the player in the built home and compares the chat lines they produce.
 * ssh records the message count before typing and joins only the lines added after it with
 * newlines, so each check sees just that command's replies.
 */
package com.telvano.command;

import static org.junit.jupiter.api.Assertions.*;

import com.telvano.HomeWorld;
import com.telvano.story.Ending;

import org.junit.jupiter.api.Test;

/** The operators' /ssh command, typed by the player in the built home; each group answers in chat. */
class SshCommandTest extends HomeWorld {
	/** What the player got for typing /ssh with these words. */
	private String ssh(String words) {
		int n = player.messages.size();
		game.type("/ssh " + words);
		return String.join("\n", player.messages.subList(n, player.messages.size()));
	}

	@Test
	void chickenSaysWhyItIsAwayThenWhereItIsAndVanishes() {
		// Before stage 1 the chicken report starts with none and the reason.
		assertTrue(ssh("chicken").startsWith("[chat] none: story not started (sleep once);"));
		stage(1);
		at(40.5, 64, 40.5, 0, 0);
		// Polls every 20 ticks, up to 40 times, for any chicken at all.
		for (int i = 0; i < 40 && chickens(null).isEmpty(); i++) game.tick(20);
		assertTrue(ssh("chicken").startsWith("[chat] at "));
		assertEquals("[chat] the chicken vanished", ssh("chicken vanish"));
		assertTrue(chickens(null).isEmpty());
		// A second vanish finds nothing, so the other reply comes back.
		assertEquals("[chat] there is no chicken", ssh("chicken vanish"));
	}

	@Test
	void onlyOperatorsMayUseIt() {
		player.setOperator(false);
		// A non-operator gets the dispatcher's unknown-command text, because the requires check
		// hides the whole tree.
		assertEquals("[chat] Unknown or incomplete command at 'ssh': ssh perf", ssh("perf"));
	}

	@Test
	void nightsShowsAndResetsTheFirstNights() {
		state().setWatchSeen();
		assertEquals("[chat] chicken at the door seen: true, chicken inside: false, chest opened: false", ssh("nights"));
		ssh("nights reset");
		assertFalse(state().watchSeen());
	}

	@Test
	void endingStartsWonOrLostAndIsCleared() {
		assertEquals("[chat] ending started: won", ssh("ending win"));
		assertEquals(Ending.ENDING_WON, state().ending());
		ssh("ending reset");
		assertFalse(state().finished());
		ssh("ending lose");
		assertEquals(Ending.ENDING_LOST, state().ending());
	}

	@Test
	void copyIsBuiltFromTheHomeOrRefusedWithTheReason() {
		state().setHomeBed(pos(300, 64, 300));
		// A home bed far from the built house gives a saved house of 0 blocks, named after the
		// prefix.
		assertTrue(ssh("copy").startsWith("[chat] copy not built: the saved house has 0 blocks"));
		state().setHomeBed(BED);
		String built = ssh("copy");
		assertEquals("[chat] copy built at " + state().copyPos().method_23854(), built);
		// The block at copyPos matches the one at BED, the bed's head.
		assertEquals(world.method_8320(BED).method_26204(), world.method_8320(state().copyPos()).method_26204());
	}

	@Test
	void eventRunsOneNowAndEventsCountsThem() {
		// Inside the house at time 13000 the event runs; from x 100.5 below the same event returns
		// false.
		at(1.5, 64, 1.5, 0, 0);
		world.method_29199(13000);
		assertEquals("[chat] door_knock ran (1 times so far)", ssh("event door_knock"));
		game.tick(20);
		assertTrue(world.sounds.stream().anyMatch(s -> s.startsWith("minecraft:entity.zombie.attack_wooden_door")));
		at(100.5, 64, 0.5, 0, 0);
		assertEquals("[chat] door_knock did not run", ssh("event door_knock"));
		assertEquals("[chat] unknown event: nope", ssh("event nope"));
		// door_knock stays at 1 since the declined run was not counted; after the reset it shows 0
		// because listed events are seeded with zeros.
		assertTrue(ssh("events").contains("\n  door_knock: 1\n"));
		ssh("events reset");
		assertTrue(ssh("events").contains("\n  door_knock: 0\n"));
	}
}
