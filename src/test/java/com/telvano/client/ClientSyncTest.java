/*
 * Feeds SyncPacket values and effects from the server, then reads the client's view distance and
 * its screen reports. sync sends insomnia and shrink with the first field false, and view reads
 * method_38521 of field_1690. Tests about snapping disconnect and join first, so their next sync
 * is the first the client sees.
 */
package com.telvano.client;

import static org.junit.jupiter.api.Assertions.*;

import com.telvano.InGame;
import com.telvano.network.ClientEffect;
import com.telvano.network.Network;
import com.telvano.network.SyncPacket;
import com.telvano.player.Players;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_437;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

/** Sync, view shrink, screen state and disconnect, fed by the server as in play. */
class ClientSyncTest extends InGame {
	void sync(float insomnia, int shrink) {
		ServerPlayNetworking.send(player, new SyncPacket(false, insomnia, shrink));
	}

	int view() {
		return game.client.field_1690.method_38521();
	}

	@Test
	void firstSyncSnapsThenShrinkCrawlsOnlyWhileSealedAndDropsAtOnce() {
		// Rejoining makes the next sync the first one, which sets the view at once instead of
		// stepping.
		game.client.disconnect();
		game.client.join(new class_638(world), player);
		sync(0.4f, 3);
		assertEquals(9, view()); // snapped: 12 - 3
		sync(0.4f, 5);
		game.tick(3);
		assertEquals(9, view()); // nothing seals the view: held
		game.client.field_1755 = new class_437();
		game.tick(1);
		assertEquals(8, view()); // one step a tick while a screen is open
		game.client.field_1755 = null;
		// BLACKOUT also lets the shrink step: with no screen open the view goes from 8 to 7 in one
		// tick.
		Network.sendFx(player, ClientEffect.BLACKOUT, 40);
		game.tick(1);
		assertEquals(7, view());
		sync(0.4f, 1);
		game.tick(1);
		assertEquals(11, view()); // a lower target at once
	}

	@Test
	void shrunkViewStopsAtTheSmallerOfFourAndTheOwnSetting() {
		game.client.disconnect();
		game.client.join(new class_638(world), player);
		sync(0, 10);
		// A shrink of 10 from 12 would give 2, but it stops at 4; lowering the player's own
		// setting to 3 then wins.
		assertEquals(4, view());
		game.client.field_1690.viewDistance = 3;
		assertEquals(3, view());
	}

	@Test
	void screenStateIsSentOnlyWhenItChanges() {
		game.client.field_1755 = new class_437();
		game.tick(1);
		assertTrue(Players.get(player).menuOpen());
		// A false value is planted on the server so the next tick shows whether the client sent
		// its state again.
		Players.get(player).setMenuOpen(false);
		game.tick(1);
		assertFalse(Players.get(player).menuOpen()); // unchanged: not sent again
		game.client.field_1755 = null;
		Players.get(player).setMenuOpen(true);
		game.tick(1);
		// Closing the screen is a change, so false is sent and overwrites the planted true.
		assertFalse(Players.get(player).menuOpen());
	}

	@Test
	void disconnectResetsTheClientSide() {
		game.client.field_1755 = new class_437();
		sync(0.8f, 5);
		Network.sendFx(player, ClientEffect.FULL_MUSIC, 0);
		Network.sendFx(player, ClientEffect.SILENCE, 100);
		Network.sendFx(player, ClientEffect.BLACKOUT, 100);
		game.tick();
		game.client.disconnect();
		assertFalse(ClientData.musicAllowed);
		// The three values are checked as one sum that must be 0.
		assertEquals(0, ClientData.insomnia + ClientData.shrinkTarget + ClientData.shrinkNow);
		game.client.join(new class_638(world), player);
		Players.get(player).setMenuOpen(false);
		game.tick();
		assertTrue(Players.get(player).menuOpen()); // the open screen is reported anew
		assertNotEquals(0, game.client.method_1522().image.getRGB(160, 90) & 0xFFFFFF); // no blackout
		int heard = game.client.method_1483().system.log.size();
		world.method_8486(0, 64, 0, class_3417.field_14681.comp_349(), class_3419.field_15251, 1, 1, false);
		assertEquals(heard + 1, game.client.method_1483().system.log.size()); // no silence
	}
}
