package com.telvano.story;

import static org.junit.jupiter.api.Assertions.*;

import com.telvano.network.ClientEffect;
import com.telvano.network.EffectPacket;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** The signs of a second player, from the mod's sleep, click, respawn, chat and death hooks. */
class SecondPlayerTest extends Story {
	class_2338 home() {
		class_2338 home = bed(3, 0);
		state().setHomeBed(home);
		return home;
	}

	@Test
	void theHomeBedIsOccupiedOnlyAtNightFromStageThreeAndAtMostThreeTimes() {
		class_2338 home = home();
		stage(2);
		// Stage 2 at night shows no occupied bed, and stage 3 by day shows none either.
		click(home, 13000);
		stage(3);
		click(home, 1000);
		assertEquals(0, count("block.minecraft.bed.occupied"));
		click(home, 13000);
		click(home, 13000);
		// Two night rounds of 15 clicks give exactly three, the cap.
		assertEquals(3, count("block.minecraft.bed.occupied"));
	}

	void click(class_2338 bed, long time) {
		world.method_29199(time);
		for (int i = 0; i < 15; i++) {
			player.useBlock(bed);
			// Waking after each try makes the next one a fresh attempt.
			player.wakeUp();
		}
	}

	@Test
	void inTheHomeBedTheScreenshotComesOnceAndASecondSleeperIsShownWhileAsleep() {
		class_2338 home = home();
		stage(3);
		// The three occupied events are used up, so the next sleep goes through.
		for (int i = 0; i < 3; i++) state().eventHappened("bed_occupied", "SLEEP");
		world.method_29199(13000);
		ClientPlayNetworking.RECEIVED.clear();
		// Retries up to 20 times, 25 ticks apart, until the two-sleepers event has happened.
		for (int i = 0; i < 20 && state().eventCount("two_sleeping") == 0; i++) {
			player.wakeUp();
			player.useBlock(home);
			game.tick(25);
		}
		assertEquals(1, count("sleep.players_sleeping 1 2"));
		player.wakeUp();
		game.tick(60);
		// Waking and waiting does not repeat the message.
		assertEquals(1, count("sleep.players_sleeping 1 2"));
		player.useBlock(home);
		assertEquals(1, ClientPlayNetworking.RECEIVED.stream()
				.filter(p -> p instanceof EffectPacket e && e.effect() == ClientEffect.SCREENSHOT_BED).count());
	}

	void die(String message, class_2338 at) {
		player.damage(new class_1282("generic", null), 100);
		assertTrue(player.messages.contains("[chat] " + message), message);
		assertEquals(at, player.method_24515());
	}

	@Test
	void fromStageTwoTheFirstDeathIsSelfSlainAndRespawnsAtTheWorldSpawn() {
		class_2338 home = home();
		// Using the home bed sets the respawn there, so at stage 1 a death still returns home.
		player.useBlock(home);
		stage(1);
		die("Steve died (generic)", home);
		player.messages.clear();
		stage(2);
		// From stage 2 the first death reads as slain by the player and respawns at the world
		// spawn; only the first one does.
		die("death.attack.player Steve Steve", pos(0, 64, 0));
		assertEquals("[chat] block.minecraft.spawn.not_valid", player.messages.getLast());
		player.messages.clear();
		die("Steve died (generic)", home);
	}

	@Test
	void chatKeepsTheNewestTwentyLinesWithoutCommandsOrBlanks() {
		// Of 25 lines, only 5 to 24 are kept; the command and the blank line are dropped.
		for (int i = 0; i < 25; i++) player.chat("line " + i);
		player.chat("/home");
		player.chat(" ");
		assertEquals(20, state().chats().size());
		assertEquals("line 5", state().chats().getFirst().text());
		assertEquals("line 24", state().chats().getLast().text());
	}
}
