/*
 * Maps each effect received from the server to a client-side action, passing the packet's duration
 * to the timed ones. Most cases only set state in other client classes, which their own per-tick
 * code then acts on. The music, toast and screenshot cases start their work here.
 */
package com.telvano.client;

import com.telvano.client.hud.Blackout;
import com.telvano.client.sound.FadeMusic;
import com.telvano.client.sound.SoundStuff;
import com.telvano.network.ClientEffect;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1143;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_367;
import net.minecraft.class_5819;
import net.minecraft.class_8781;

/**
 * Dispatches each {@link ClientEffect} to its implementation.
 */
@Environment(EnvType.CLIENT)
public final class Effects {
	public static void play(class_310 client, ClientEffect effect, int duration) {
		switch (effect) {
			case WRONG_DIRECTION -> SoundStuff.setWrongDir(duration);
			case HALF_MUSIC -> halfMusic(client);
			case FULL_MUSIC -> {
				ClientData.musicAllowed = true;
				client.method_1538().method_4858(class_1143.field_5586);
			}
			case BEHIND_YOU -> Presence.behindYou(duration);
			case SECOND_SHADOW -> Presence.secondShadow(duration);
			case SCREENSHOT_EYES -> FakeScreenshots.takeEyes();
			case SCREENSHOT_BED -> FakeScreenshots.bedShot();
			case BLACKOUT -> Blackout.start(duration);
			case SILENCE -> SoundStuff.startQuiet(duration);
			case SPIN_NEEDLES -> CompassSpin.start(duration);
			case FAKE_ADVANCEMENT -> sleepToast(client);
			case ECHO_STEPS -> SoundStuff.echoSteps(duration);
			// Effects without a case here do nothing on the client.
			default -> {
			}
		}
	}

	/**
	 * Pop the real "sleep in bed" advancement toast, using the advancement
	 * the client already knows about.
	 */
	private static void sleepToast(class_310 client) {
		// Both the object this lookup chain starts from and the advancement it finds may be null.
		// In either case no toast is shown.
		if (client.method_1562() == null) {
			return;
		}
		class_8781 advancement = client.method_1562().method_2869().method_53814()
				.method_716(class_2960.method_60656("adventure/sleep_in_bed"));
		if (advancement == null) {
			return;
		}
		client.method_1566().method_1999(new class_367(advancement.method_53649()));
	}

	/**
	 * Play a music track through {@link FadeMusic} with randomly picked timings.
	 */
	private static void halfMusic(class_310 client) {
		class_5819 random = class_5819.method_43047();
		// nextInt(6) gives 0 to 5, so a roll of 3 gives 20 * 9 = 180 ticks before the fade. The
		// seconds in the comments assume 20 ticks per second.
		int stopTicks = 20 * (6 + random.method_43048(6)); // 6-11s
		int fadeTicks = 20 * (2 + random.method_43048(2)); // 2-3s
		// FadeMusic gets the same random source along with the stop and fade timings.
		client.method_1483().method_4873(new FadeMusic(
				class_3417.field_14681.comp_349(), random, stopTicks, fadeTicks
		));
	}

	private Effects() {
	}
}
