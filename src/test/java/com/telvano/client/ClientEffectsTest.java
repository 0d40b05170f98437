/*
 * Sends each client effect from the server with Network.sendFx and checks what the client's sound
 * system or music tracker does over later ticks. sound() plays one fixed sound event in a chosen
 * category at an x offset from the player, and log() is the list of what the sound system
 * recorded, so most checks compare its size or the positions of played sounds.
 */
package com.telvano.client;

import static org.junit.jupiter.api.Assertions.*;

import com.telvano.InGame;
import com.telvano.client.sound.FadeMusic;
import com.telvano.network.ClientEffect;
import com.telvano.network.Network;

import java.util.List;

import net.minecraft.class_1102;
import net.minecraft.class_1140;
import net.minecraft.class_1142;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_367;

import org.junit.jupiter.api.Test;

/** Effects sent by the server reaching the client, then client ticks. */
class ClientEffectsTest extends InGame {
	void fx(ClientEffect e, int ticks) {
		Network.sendFx(player, e, ticks);
	}

	class_1140 sounds() {
		return game.client.method_1483().system;
	}

	void sound(double dx, class_3419 category) {
		world.method_8486(player.method_23317() + dx, player.method_23318(), player.method_23321(),
				class_3417.field_14681.comp_349(), category, 1, 1, false);
	}

	List<String> log() {
		return sounds().log;
	}

	@Test
	void halfMusicPlaysThenFadesAndStops() {
		fx(ClientEffect.HALF_MUSIC, 0);
		game.tick(100);
		// The FadeMusic is picked from what plays after 100 ticks, so the effect must have started
		// by then.
		FadeMusic m = (FadeMusic) sounds().playing.stream().filter(s -> s instanceof FadeMusic).findFirst().orElseThrow();
		float least = 1;
		for (int i = 0; i < 200 && sounds().playing.contains(m); i++) {
			game.tick();
			// Only positive field_5442 values count, so the closing 0 cannot by itself satisfy the
			// fade check below.
			least = m.field_5442 > 0 ? Math.min(least, m.field_5442) : least;
		}
		assertTrue(least < 1f); // faded before it stopped
		assertEquals(0f, m.field_5442);
		assertFalse(sounds().playing.contains(m));
	}

	@Test
	void gameMusicStaysOffInAWorldUntilFullMusicAllowsIt() {
		class_1142 music = game.client.method_1538();
		game.tick(3);
		// Three ticks in a world pass with nothing current before FULL_MUSIC arrives.
		assertNull(music.current);
		fx(ClientEffect.FULL_MUSIC, 0);
		game.tick(3);
		assertTrue(sounds().playing.contains(music.current));
		game.client.disconnect();
		game.client.tick();
		assertNotNull(music.current); // outside a world the tracker runs as it is
	}

	@Test
	void sleepInBedToastPopsOnlyWithAConnection() {
		fx(ClientEffect.FAKE_ADVANCEMENT, 0);
		assertEquals("minecraft:adventure/sleep_in_bed",
				((class_367) game.client.method_1566().shown.getFirst()).advancement.id.toString());
		game.client.disconnect();
		fx(ClientEffect.FAKE_ADVANCEMENT, 0);
		// Still one entry: the effect sent after disconnecting added nothing.
		assertEquals(1, game.client.method_1566().shown.size());
	}

	@Test
	void silenceMutesItsFourCategoriesOnly() {
		fx(ClientEffect.SILENCE, 40);
		game.tick(1);
		// These four are muted; field_15248 below is still heard, and after the 40 ticks
		// field_15251 is heard again.
		for (class_3419 c : List.of(class_3419.field_15251, class_3419.field_15254, class_3419.field_15252, class_3419.field_15256))
			sound(1, c);
		assertTrue(log().isEmpty(), log().toString());
		sound(1, class_3419.field_15248);
		assertEquals(1, log().size());
		game.tick(40);
		sound(1, class_3419.field_15251);
		// The log grows from 1 to 2 once 41 ticks have passed since SILENCE was sent for 40.
		assertEquals(2, log().size());
	}

	@Test
	void wrongDirectionMirrorsTheNextBlockSoundWithinEightBlocks() {
		double x = player.method_23317();
		fx(ClientEffect.WRONG_DIRECTION, 200);
		game.tick(1);
		sound(9, class_3419.field_15245); // too far: left, still waiting
		sound(3, class_3419.field_15245);
		sound(3, class_3419.field_15245); // only the first is moved
		List<class_1102> played = sounds().playing.stream().filter(s -> s instanceof class_1102 b && b.category == class_3419.field_15245)
				.map(s -> (class_1102) s).toList();
		// playing keeps play order: the far sound stays at +9, the first one within eight blocks
		// is reflected to x - 3, the next stays at +3.
		assertEquals(x + 9, played.get(0).field_5439, 1e-6);
		assertEquals(x - 3, played.get(1).field_5439, 1e-6);
		assertEquals(x + 3, played.get(2).field_5439, 1e-6);
	}

	@Test
	void echoStepsQueueQuieterFootstepsBehindTheWalkerOnlyOnTheGround() {
		fx(ClientEffect.ECHO_STEPS, 100);
		// noGravity holds the player at y 66 during the first walk, so it never touches the
		// ground.
		player.noGravity = true;
		player.method_5814(player.method_23317(), 66, player.method_23321());
		walk(8); // in the air: no echo
		assertTrue(log().isEmpty());
		player.method_5814(player.method_23317(), 64, player.method_23321());
		double x = player.method_23317();
		walk(11); // a step queued after 2 blocks, heard 7 ticks later 2.5 behind
		// The exact string pins position, volume and that only one echo was logged.
		assertEquals(List.of(String.format("minecraft:block.grass.step at (%.1f, 64.0, 0.5) volume 0.32", x - 0.5)), log());
	}

	void walk(int ticks) {
		for (int i = 0; i < ticks; i++) {
			player.method_18800(0.5, 0, 0);
			game.tick();
		}
	}
}
