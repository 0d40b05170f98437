package com.telvano.start;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The start with --server, in its own JVM: the mod logs that it stays asleep and registers nothing. */
class DedicatedServerTest {
	@TempDir
	Path dir;

	@Test
	void onADedicatedServerTheModStaysAsleepAndHasNoCommand() throws Exception {
		String cp = System.getProperty("java.class.path");
		Path deps = Path.of("target/classpath.txt"); // under Maven java.class.path may be a manifest jar
		// Under Maven the class path may be a single manifest jar, so the classes and the listed
		// dependencies are put first for the child JVM.
		if (Files.exists(deps)) cp = "target/classes" + File.pathSeparator + Files.readString(deps).trim() + File.pathSeparator + cp;
		List<String> cmd = new ArrayList<>(List.of(ProcessHandle.current().info().command().orElseThrow()));
		// Java agents of this JVM are passed on to the child as well.
		ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(a -> a.startsWith("-javaagent:")).forEach(cmd::add);
		// The child starts as a server, runs 20 ticks and exits.
		cmd.addAll(List.of("-Dfabric.side=server", "-cp", cp, Main.class.getName(), dir.toString(), "--ticks", "20", "--server"));
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		// Closing stdin after writing the line lets the console read the command and reach end of
		// input.
		try (var in = p.getOutputStream()) {
			in.write("/ssh chicken\n".getBytes());
		}
		// All output is read before waitFor, so the child can never block on a full pipe.
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(0, p.waitFor(), out);
		assertTrue(out.contains("INFO telvano - Someone Slept Here is a singleplayer story and stays asleep on a server."), out);
		// The mod's command is never registered, so the console rejects it.
		assertTrue(out.contains("[console] Unknown or incomplete command at 'ssh'"), out);
	}
}
