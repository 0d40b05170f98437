/*
 * Runs each figure event in the HomeWorld house and follows the single spawned FigureEntity tick
 * by tick. It checks the figure's distance, its position against the glass, sounds, packets and
 * removal. FigureSpawner.active() is checked at the end to confirm the episode has closed.
 */
package com.telvano.event.figure;

import static com.telvano.event.EventWorld.look;
import static org.junit.jupiter.api.Assertions.*;

import com.telvano.HomeWorld;
import com.telvano.entity.FigureEntity;
import com.telvano.event.EventWorld;
import com.telvano.mob.FigureSpawner;
import com.telvano.network.ClientEffect;
import com.telvano.network.EffectPacket;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1294;
import net.minecraft.class_2246;

import org.junit.jupiter.api.Test;

/** The figure events around the player's house, each figure driven by FigureSpawner to its end. */
class FigureEventsTest extends HomeWorld {
	/**
	 * Runs on the first player as the director does, through EventWorld's static run, since this
	 * class extends HomeWorld instead.
	 */
	boolean run(String id) {
		return EventWorld.run(game, id);
	}

	/** The one figure, named after the player. */
	FigureEntity figure() {
		// Takes the first FigureEntity in the world and requires it to carry the player's name.
		FigureEntity f = world.method_8390(FigureEntity.class, null, e -> true).getFirst();
		assertEquals("Steve", f.method_5477().getString());
		return f;
	}

	@Test
	void distantFigureFarBehindRetreatsOnceSeenAndApproached() {
		at(30.5, 64, 0.5, 0, 0);
		assertTrue(run("distant_figure"));
		// A second run refuses while the first figure is still out.
		assertFalse(run("distant_figure"));
		FigureEntity f = figure();
		double d = f.method_5739(player);
		// The figure appears between 100 and 122 blocks away.
		assertTrue(d > 100 && d < 122, "at " + d);
		// Two ticks of looking at the figure produce a note block bass sound.
		look(player, f, true);
		game.tick(2);
		assertTrue(world.sounds.stream().anyMatch(s -> s.startsWith("minecraft:block.note_block.bass")));
		// Moves the player 12 blocks along the line toward the figure, keeping the yaw. One tick
		// later the figure is removed.
		at(player.method_23317() + (f.method_23317() - player.method_23317()) / d * 12, 64,
				player.method_23321() + (f.method_23321() - player.method_23321()) / d * 12, player.method_36454(), 0);
		game.tick(1);
		assertTrue(f.method_31481());
		assertFalse(FigureSpawner.active());
	}

	@Test
	void windowFigureStandsInsideBehindTheSeenGlassAndLeavesUnseenOrWhenApproached() {
		at(25.5, 64, 0.5, -90, 0);
		// Yaw -90 faces +x and the event refuses. Yaw 90 faces -x toward the house and it runs.
		// The figure stands at x 2.5, inside the glass as the test name puts it.
		assertFalse(run("window_figure"));
		at(25.5, 64, 0.5, 90, 0);
		assertTrue(run("window_figure"));
		FigureEntity f = figure();
		assertEquals(2.5, f.method_23317());
		assertFalse(world.method_8311(f.method_24515()));
		at(25.5, 64, 0.5, -90, 0);
		// While the player faces away, the figure survives 1790 ticks and is gone by 1810.
		game.tick(1790);
		assertTrue(f.method_5805());
		game.tick(20);
		assertTrue(f.method_31481());
		// A new window figure is then approached from x 24.5 to x 11.5, which ends the episode.
		at(24.5, 64, 0.5, 90, 0);
		game.tick(1);
		assertTrue(run("window_figure"));
		at(11.5, 64, 0.5, 90, 0);
		game.tick(1);
		assertFalse(FigureSpawner.active());
	}

	@Test
	void windowStareAtNightStandsOutsideTheGlassThenWalksAway() {
		at(-1.5, 64, 0.5, -90, 0);
		assertFalse(run("window_stare"));
		// Setting the time to 18000 lets window_stare run. The figure stands at x 4.5, outside the
		// glass.
		world.method_29199(18000);
		assertTrue(run("window_stare"));
		FigureEntity f = figure();
		assertEquals(4.5, f.method_23317());
		assertTrue(world.method_8311(f.method_24515()));
		// By 100 ticks the figure has moved past x 5, away from the house, and by 200 ticks it is
		// removed.
		game.tick(100);
		assertTrue(f.method_5805() && f.method_23317() > 5);
		game.tick(100);
		assertTrue(f.method_31481());
	}

	@Test
	void stalkerInTheDarkWalksUpToThePlayerAndTouchesWithBlackoutAndDarkness() {
		world.method_29199(18000);
		at(30.5, 64, 0.5, 0, 0);
		// A block next to the player at x 31 makes stalker refuse. Removing it lets the event run.
		world.method_8652(pos(31, 64, 0), class_2246.field_10336.method_9564(), 3);
		assertFalse(run("stalker"));
		world.method_8650(pos(31, 64, 0), false);
		// Notes the packet count before the run, so that only packets sent afterwards are searched
		// for BLACKOUT.
		int n = ClientPlayNetworking.RECEIVED.size();
		assertTrue(run("stalker"));
		FigureEntity f = figure();
		double d = f.method_5739(player);
		assertTrue(d > 23 && d < 35, "at " + d);
		// The figure starts 23 to 35 blocks away and gets up to 500 ticks to reach the player and
		// be removed.
		for (int i = 0; i < 500 && f.method_5805(); i++) game.tick(1);
		assertTrue(f.method_31481());
		assertTrue(world.sounds.stream().anyMatch(s -> s.startsWith("minecraft:entity.elder_guardian.curse")));
		assertTrue(ClientPlayNetworking.RECEIVED.subList(n, ClientPlayNetworking.RECEIVED.size()).stream().anyMatch(p -> p instanceof EffectPacket e && e.effect() == ClientEffect.BLACKOUT));
		assertTrue(player.effects.containsKey(class_1294.field_38092));
	}
}
