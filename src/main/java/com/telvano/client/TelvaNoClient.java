package com.telvano.client;

import com.telvano.client.hud.Blackout;
import com.telvano.client.hud.InsomniaOverlay;
import com.telvano.client.render.FigureRenderer;
import com.telvano.client.sound.SoundStuff;
import com.telvano.entity.ModEntities;
import com.telvano.network.EffectPacket;
import com.telvano.network.ScreenPacket;
import com.telvano.network.SyncPacket;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;

/**
 * Client entry point: packet receivers, HUD, renderers and per-tick updates.
 */
@Environment(EnvType.CLIENT)
public class TelvaNoClient implements ClientModInitializer {
	/** The last screen state reported - sent again only when this flips. */
	private static boolean lastScreen;
	/** Whether a sync has been received since joining. */
	private static boolean joined;

	@Override
	public void onInitializeClient() {
		ClientPlayNetworking.registerGlobalReceiver(SyncPacket.TYPE, (payload, context) -> {
			ClientData.musicAllowed = payload.musicAllowed();
			ClientData.insomnia = payload.insomnia();
			ClientData.shrinkTarget = payload.viewShrink();
			// joined is cleared on disconnect, so the first sync from every server snaps instead
			// of crawling.
			if (!joined) {
				// first sync after joining: start the drawn shrink at its target, no crawl
				ClientData.shrinkNow = payload.viewShrink();
				joined = true;
			}
		});

		HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
			InsomniaOverlay.render(drawContext);
			Blackout.render(drawContext);
		});

		EntityRendererRegistry.register(ModEntities.FIGURE, FigureRenderer::new);
		CompassSpin.register();

		ClientPlayNetworking.registerGlobalReceiver(EffectPacket.TYPE, (payload, context) ->
				Effects.play(context.client(), payload.effect(), payload.ticks())
		);

		// clear all client-side state when leaving a server
		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
			ClientData.reset();
			SoundStuff.reset();
			Blackout.reset();
			FakeScreenshots.reset();
			Presence.reset();
			joined = false;
			FakeLastPlayed.forget();
			// Cleared so a screen already open when the next server is joined is reported.
			lastScreen = false;
		});

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			sendScreen(client);
			SoundStuff.tick(client);
			FakeScreenshots.tick(client);
			Presence.tick(client);
			if (client.field_1724 != null) {
				// The shrink only grows while a screen is open, the player sleeps, or a blackout
				// runs.
				ClientData.updateShrink(client.field_1755 != null || client.field_1724.method_6113()
						|| Blackout.active());
			}
			CompassSpin.tick();
			Blackout.tick();
		});
	}

	/**
	 * Tell the server whether a screen is open - only when that changes.
	 */
	private static void sendScreen(class_310 client) {
		if (client.field_1724 == null) {
			return;
		}
		boolean open = client.field_1755 != null;
		// lastScreen changes only when a packet is actually sent, so while the channel is
		// unavailable the change is retried every tick.
		if (open != lastScreen && ClientPlayNetworking.canSend(ScreenPacket.TYPE)) {
			lastScreen = open;
			ClientPlayNetworking.send(new ScreenPacket(open));
		}
	}
}
