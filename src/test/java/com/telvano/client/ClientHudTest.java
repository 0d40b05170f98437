package com.telvano.client;

import static org.junit.jupiter.api.Assertions.*;

import com.telvano.InGame;
import com.telvano.network.ClientEffect;
import com.telvano.network.Network;
import com.telvano.network.SyncPacket;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

import org.junit.jupiter.api.Test;

/** The HUD painted into the frame after the server's sync or effect. */
class ClientHudTest extends InGame {
	/** Blue of a frame pixel (the sky is 0xFF blue). */
	int blue(int x) {
		return game.client.method_1522().image.getRGB(x, 90) & 0xFF;
	}

	@Test
	void insomniaDarkensTheEdgesAsItGrowsEasedFromNothingUnderOnePercent() {
		ServerPlayNetworking.send(player, new SyncPacket(false, 0f, 0));
		game.tick(400); // what an earlier world left shown eases away
		ServerPlayNetworking.send(player, new SyncPacket(false, 0.4f, 0));
		game.tick(); // eased to 0.008: nothing drawn
		assertEquals(255, blue(0));
		game.tick(40);
		// Edge darker than 40 px in, with 160 px in untouched: the darkening stays at the edges.
		int edge = blue(0), inner = blue(40);
		assertTrue(edge < inner && inner < 255, edge + " " + inner);
		assertEquals(255, blue(160));
		ServerPlayNetworking.send(player, new SyncPacket(false, 1f, 0));
		game.tick(40);
		// Higher insomnia darkens the edge further.
		assertTrue(blue(0) < edge);
	}

	@Test
	void blackoutFadesToBlackAndBackOverItsDuration() {
		Network.sendFx(player, ClientEffect.BLACKOUT, 20);
		game.tick(10);
		// Fully black at tick 10 of 20, the halfway point.
		assertEquals(0, blue(160));
		game.tick(5);
		assertTrue(blue(160) > 0 && blue(160) < 255);
		game.tick(5);
		// Back to full sky blue at the end of the 20 ticks.
		assertEquals(255, blue(160));

		// Three frames a tick: still counted in ticks, so black at the halfway tick.
		Network.sendFx(player, ClientEffect.BLACKOUT, 20);
		for (int i = 0; i < 10; i++) {
			game.tick();
			game.client.renderFrame();
			game.client.renderFrame();
		}
		assertEquals(0, blue(160));
	}
}
