// Stand-in for Minecraft's launcher main class, written for this project.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.class_34;

/**
 * Starts the mod in the stand-in game: {@code <game folder> [--ticks N] [--world NAME] [--server]}.
 * Standard input is read first, one line a tick: "/..." runs as the player's command, anything else is chat
 * (on a dedicated server, with no player, "/..." runs as a console command).
 */
public final class Main {
	public static void main(String[] args) throws Exception {
		// The game folder is a bare first argument here; Minecraft's launcher takes it through
		// --gameDir.
		Path game = Path.of(args.length > 0 && !args[0].startsWith("--") ? args[0] : "run");
		int ticks = 1200;
		String worldName = "world";
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("--ticks")) ticks = Integer.parseInt(args[++i]);
			else if (args[i].equals("--world")) worldName = args[++i];
		}
		Path saves = game.resolve("saves");
		for (class_34 summary : class_34.list(saves)) {
			System.out.println("[worlds] " + summary.method_248() + " last played "
					+ new java.util.Date(summary.method_249()));
		}
		Deque<String> lines = new ArrayDeque<>();
		if (System.console() == null) {
			new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add);
		}
		Game session = Game.open(saves.resolve(worldName));
		for (int i = 0; i < ticks; i++) {
			if (!lines.isEmpty()) session.type(lines.poll());
			session.tick();
		}
		session.close();
	}
}
