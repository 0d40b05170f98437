package com.telvano.client;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_34;

/**
 * Supplies a replacement "Last played" date for worlds on the world select
 * screen, read from a sidecar file in the world folder.
 */
@Environment(EnvType.CLIENT)
public final class FakeLastPlayed {
	/**
	 * Keyed by method_248 of the summary. Empty results are cached too, so a missing or bad file
	 * is not read again until forget().
	 */
	private static final Map<String, Optional<Long>> CACHE = new HashMap<>();

	/**
	 * The fake "last played" timestamp (milliseconds since epoch) for this
	 * save, or empty when there is no readable sidecar file.
	 */
	public static Optional<Long> getFor(class_34 summary) {
		return CACHE.computeIfAbsent(summary.method_248(), key -> read(summary));
	}

	private static Optional<Long> read(class_34 summary) {
		Path saveDir = summary.method_27020();
		// With no parent folder there is nowhere to look for the sidecar.
		if (saveDir == null || saveDir.getParent() == null) {
			return Optional.empty();
		}
		Path sidecar = saveDir.getParent().resolve("telvano-lastplayed.txt");
		if (!Files.isRegularFile(sidecar)) {
			return Optional.empty();
		}
		try {
			// Trimmed so a trailing newline still parses. Any non-numeric content gives empty.
			return Optional.of(Long.parseLong(Files.readString(sidecar).trim()));
		} catch (IOException | NumberFormatException e) {
			return Optional.empty();
		}
	}

	/** Drop the cache so the files are read again next time. */
	public static void forget() {
		// Called on disconnect, so edited sidecar files are picked up on the next visit to the
		// world list.
		CACHE.clear();
	}

	private FakeLastPlayed() {
	}
}
