package com.telvano.network;

import static org.junit.jupiter.api.Assertions.*;

import com.telvano.InGame;
import com.telvano.client.ClientData;
import com.telvano.story.Stages;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.main.Game;

import org.junit.jupiter.api.Test;

/** The story state between the server and the client. */
class NetworkTest extends InGame {
	@Test
	void theStateIsSyncedEveryFortyTicksWhenChangedAndOnJoin() throws Exception {
		state().setHomeBed(pos(3, 64, 1));
		Stages.setStage(game.server, state(), 2);
		// Two 7200-tick spans give a shrink target of 2.
		state().skipTime(7200 * 2);
		ClientPlayNetworking.RECEIVED.clear();
		// 120 ticks hold three 40-tick sync rounds, but only the first finds a change, so exactly
		// one packet is sent.
		game.tick(120);
		assertEquals(2, ClientData.shrinkTarget);
		assertEquals(1, ClientPlayNetworking.RECEIVED.stream().filter(p -> p instanceof SyncPacket).count());
		game.close();
		// Reopening the saved world runs the join sync, which restores the value on the client.
		game = Game.open(dir.resolve("saves/world"));
		assertEquals(2, ClientData.shrinkTarget);
	}
}
