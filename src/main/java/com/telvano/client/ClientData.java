package com.telvano.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client-side copy of the state the server syncs.
 *
 * <p>Everything here is set from server packets, except {@link #shrinkNow},
 * which the client steps toward {@link #shrinkTarget} on its own.
 */
@Environment(EnvType.CLIENT)
public final class ClientData {
	public static boolean musicAllowed;
	public static float insomnia;

	/** Where the view is heading, straight from the last sync. */
	public static int shrinkTarget;
	/** Where it is drawn: walks toward {@link #shrinkTarget} by +1 per client tick. */
	public static int shrinkNow;

	/** Step the drawn shrink one toward the target, this tick. */
	public static void updateShrink(boolean sealed) {
		// Already at the target: nothing changes, so a settled view is left exactly as it is.
		if (shrinkNow == shrinkTarget) {
			return;
		}
		// A lower target is taken at once, e.g. target 3 with shrinkNow 7 jumps straight to 3.
		// Only a rise is stepped.
		if (shrinkTarget < shrinkNow) {
			shrinkNow = shrinkTarget; // shrinking back is instant, no crawl
		} else if (sealed) {
			shrinkNow++; // the crawl
		}
		// else: the target rose but nothing is sealing the view - hold here
	}

	/** Wiped on disconnect: the next server starts fresh. */
	static void reset() {
		// Music stays disallowed until a sync from the next server says otherwise.
		musicAllowed = false;
		insomnia = 0f;
		shrinkTarget = 0;
		shrinkNow = 0;
	}

	private ClientData() {
	}
}
