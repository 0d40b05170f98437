// Stand-in for the game that hosts the mod (launcher, integrated server and client), written for this project.
package net.minecraft.client.main;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Loader;
import net.minecraft.class_2170;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** One world opened with one player, as singleplayer plays it: the server, the client, the ticks. */
public final class Game {
	public final MinecraftServer server;
	public final class_3222 player;
	public final class_310 client;

	private Game(MinecraftServer server, class_3222 player, class_310 client) {
		this.server = server;
		this.player = player;
		this.client = client;
	}

	/** Loads the mod (once per JVM) and opens or creates the world folder; a client joins unless on a server. */
	public static Game open(Path worldDir) throws Exception {
		Loader.boot();
		Files.createDirectories(worldDir);
		MinecraftServer server = new MinecraftServer(worldDir, worldDir.getFileName().toString().hashCode());
		if (FabricLoader.getInstance().getEnvironmentType() == EnvType.SERVER) {
			return new Game(server, null, null);
		}
		class_3218 world = server.method_30002();
		// The UUID hashes the bare name; Minecraft's offline one prefixes "OfflinePlayer:".
		class_3222 player = new class_3222(server, world, "Steve", UUID.nameUUIDFromBytes("Steve".getBytes()));
		player.setOperator(true);
		class_310 client = class_310.open(worldDir.getParent().getParent(), world, player);
		ServerPlayNetworking.setClientPlayer(() -> server.method_3760().method_14571().isEmpty() ? null
				: server.method_3760().method_14571().getFirst());
		server.addPlayer(player);
		return new Game(server, player, client);
	}

	/** One game tick: the server, then the client and its frame. */
	public void tick() {
		server.tick();
		if (client != null) {
			client.tick();
			client.renderFrame();
		}
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) tick();
	}

	/** A line typed by the player: a command when it starts with /, else chat (no player: a console command). */
	public void type(String line) {
		class_3222 p = server.method_3760().method_14571().isEmpty() ? null : server.method_3760().method_14571().getFirst();
		if (line.startsWith("/")) {
			class_2170.run(server, p, line.substring(1));
		} else if (p != null && !line.isBlank()) {
			p.chat(line);
		}
	}

	/** Stops the server: stopping event, every state saved, stopped event. */
	public void close() {
		if (client != null) client.disconnect();
		server.stop();
	}
}
