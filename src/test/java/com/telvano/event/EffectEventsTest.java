/*
 * Runs each effect event through EventWorld.run and reads the last packet received by the client
 * networking stub. It checks the packet's ClientEffect and that its tick count falls in a range.
 * The tests also move the player underground, open a screen, change the world time or put an item
 * in the off hand, to show where each event refuses.
 */
package com.telvano.event;

import static com.telvano.network.ClientEffect.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvano.network.ClientEffect;
import com.telvano.network.EffectPacket;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

/** The effect events: each one's effect reaches the client with its duration, under its own conditions. */
class EffectEventsTest extends EventWorld {
	/**
	 * Returns whatever packet arrived last, so it must be read right after a run that sent one.
	 */
	EffectPacket fx() {
		return (EffectPacket) ClientPlayNetworking.RECEIVED.getLast();
	}

	/**
	 * When min equals max, the duration must be exact. A range of 0 to 0 requires a zero tick
	 * count.
	 */
	void sends(String id, ClientEffect effect, int min, int max) {
		assertTrue(run(id), id);
		assertEquals(effect, fx().effect(), id);
		assertTrue(fx().ticks() >= min && fx().ticks() <= max, id + " " + fx().ticks());
	}

	@Test
	void anywhereEffectsAndTheScreenshotRefusedUnderAMenu() {
		sends("half_music", HALF_MUSIC, 0, 0);
		sends("wrong_direction", WRONG_DIRECTION, 1800, 1800);
		sends("behind_you", BEHIND_YOU, 4800, 4800);
		sends("screenshot", SCREENSHOT_EYES, 0, 0);
		// After a screen is set on the client and one tick passes, screenshot refuses, which is
		// the menu case in the test name.
		game.client.field_1755 = new class_437();
		game.tick(1);
		assertFalse(run("screenshot"));
	}

	@Test
	void caveEffectsOnlyInACave() {
		state().setHomeBed(pos(5, 64, 5));
		// At the starting position both cave events refuse. After the move down to y 40 both run.
		assertFalse(run("echo_steps"));
		assertFalse(run("fake_advancement"));
		at(0.5, 40, 0.5, 0);
		sends("echo_steps", ECHO_STEPS, 280, 500);
		sends("fake_advancement", FAKE_ADVANCEMENT, 0, 0);
	}

	@Test
	void surfaceEventsOnlyOnTheSurfaceAndTheShadowOnlyInClearDaylight() {
		sends("silence", SILENCE, 2400, 4780);
		sends("second_shadow", SECOND_SHADOW, 1500, 1500);
		assertTrue(run("distant_hurt"));
		// Splits the sound record into the sound id, x, y and z. Measured from the player at 0.5,
		// 0.5, the horizontal distance must be 30 to 50 and y must be 64.
		String[] hurt = world.sounds.getLast().split(" ");
		double d = Math.hypot(Double.parseDouble(hurt[1]) - 0.5, Double.parseDouble(hurt[3]) - 0.5);
		assertTrue(hurt[0].endsWith("entity.player.hurt") && d >= 30 && d <= 50 && hurt[2].equals("64.0"), d + "");
		// After this call with 0 and 6000, second_shadow no longer runs.
		world.method_27910(0, 6000, true, false);
		assertFalse(run("second_shadow"));
		at(0.5, 40, 0.5, 0);
		assertFalse(run("silence") || run("distant_hurt"));
	}

	@Test
	void spinningNeedlesNeedACompassOrClockInHand() {
		assertFalse(run("spinning_needles"));
		// An item in the off hand alone is enough for spinning_needles to run.
		player.method_31548().offHand.set(0, new class_1799(class_1802.field_8251));
		sends("spinning_needles", SPIN_NEEDLES, 120, 120);
	}
}
