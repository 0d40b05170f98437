/*
 * Covers two events that act outside the running world. last_played is checked through a marker
 * file written when the game closes. repeated_chat replays a line the player typed earlier.
 */
package com.telvano.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;

import net.minecraft.client.main.Game;

import org.junit.jupiter.api.Test;

/** last_played and repeated_chat. */
class MetaEventsTest extends EventWorld {
	@Test
	void lastPlayedMarkerIsWrittenAtStopOnlyOnceArmed() throws Exception {
		Path marker = dir.resolve("saves/world/telvano-lastplayed.txt");
		// Closing before the event is armed leaves no marker. The game is then reopened on the
		// same save.
		game.close();
		assertFalse(Files.exists(marker));
		game = Game.open(dir.resolve("saves/world"));
		assertTrue(run("last_played"));
		game.close();
		game = null;
		// The marker holds the epoch milliseconds of 03:14 today in the system time zone, not the
		// real closing time.
		long at = LocalDate.now().atTime(3, 14).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
		assertEquals(Long.toString(at), Files.readString(marker));
	}

	@Test
	void repeatedChatSendsBackALineADayOldAsTheirOwn() {
		game.type("the well is dry");
		assertFalse(run("repeated_chat"));
		// The typed line is refused at first and becomes usable after 24000 skipped ticks. It
		// comes back as a chat message under the player's own name.
		state().skipTime(24000);
		assertTrue(run("repeated_chat"));
		assertEquals("[chat] chat.type.text Steve the well is dry", player.messages.getLast());
	}
}
