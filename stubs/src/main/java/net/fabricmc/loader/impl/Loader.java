// Stand-in for Fabric Loader's entrypoint runner, written for this project.
package net.fabricmc.loader.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Runs the entrypoints of fabric.mod.json: every "main" one, then, on the client, every "client"
 * one. The first call of {@link #boot} does it; later calls do nothing.
 */
public final class Loader {
	/** The system property holding the side; FabricLoader reads it. */
	static final String SIDE = "fabric.side";

	private static EnvType booted;

	private Loader() {
	}

	/** Runs the entrypoints for the side already set (CLIENT unless told otherwise). */
	public static void boot() {
		boot(FabricLoader.getInstance().getEnvironmentType());
	}

	/** Sets the side, then runs the entrypoints; only the first call in a JVM does anything. */
	public static synchronized void boot(EnvType env) {
		if (booted != null) {
			return;
		}
		booted = env;
		setSide(env);
		JsonObject entrypoints = modJson().getAsJsonObject("entrypoints");
		for (String name : names(entrypoints, "main")) {
			((ModInitializer) create(name)).onInitialize();
		}
		if (env == EnvType.CLIENT) {
			for (String name : names(entrypoints, "client")) {
				((ClientModInitializer) create(name)).onInitializeClient();
			}
		}
	}

	static void setSide(EnvType env) {
		System.setProperty(SIDE, env == EnvType.SERVER ? "server" : "client");
	}

	/** fabric.mod.json, read from the classpath. */
	static JsonObject modJson() {
		try (InputStream in = ClassLoader.getSystemResourceAsStream("fabric.mod.json")) {
			if (in == null) {
				throw new IllegalStateException("fabric.mod.json is not on the classpath");
			}
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (java.io.IOException e) {
			throw new IllegalStateException("cannot read fabric.mod.json", e);
		}
	}

	/** Class names of one kind of entrypoint. */
	private static List<String> names(JsonObject entrypoints, String kind) {
		List<String> names = new ArrayList<>();
		JsonArray list = entrypoints == null ? null : entrypoints.getAsJsonArray(kind);
		if (list != null) {
			for (JsonElement e : list) {
				// Strings only: an object entry, which Fabric Loader accepts, throws
				// UnsupportedOperationException here.
				names.add(e.getAsString());
			}
		}
		return names;
	}

	private static Object create(String className) {
		try {
			// Needs a no-argument constructor; Fabric Loader's Class::member form is not
			// understood here.
			return Class.forName(className, true, ClassLoader.getSystemClassLoader())
					.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot create entrypoint " + className, e);
		}
	}
}
