// Stand-in for Minecraft's MinecraftServer, written for this project.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.api.EnvType;
import net.minecraft.*;

/** The integrated server: one overworld, a player list, a tick counter and tasks for the next tick. */
public class MinecraftServer {
    private final Path worldDir;
    private final class_3324 players = new class_3324();
    private final class_3218 overworld;
    private final class_1863 recipes = new class_1863();
    private final class_2989 advancements = new class_2989();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private int ticks;

    public MinecraftServer(Path worldDir, long seed) {
        this.worldDir = worldDir;
        this.overworld = new class_3218(this, class_1937.field_25179, seed);
    }

    public void execute(Runnable task) { tasks.add(task); }
    public class_3324 method_3760() { return players; } // getPlayerManager
    public class_1863 method_3772() { return recipes; } // getRecipeManager
    public int method_3780() { return ticks; } // getTicks
    public boolean method_3816() { return FabricLoader.getInstance().getEnvironmentType() == EnvType.SERVER; } // isDedicated
    public class_2989 method_3851() { return advancements; } // getAdvancementLoader
    /**
     * Ignores its argument and returns the world folder; Minecraft resolves each save path beneath
     * it.
     */
    public Path method_27050(class_5218 a0) { return worldDir; } // getSavePath (ROOT: the world folder)
    public class_3218 method_30002() { return overworld; } // getOverworld

    /** A player joins: listed, put in the overworld, and the join event fires. */
    public void addPlayer(class_3222 player) {
        players.method_14571().add(player);
        overworld.method_8649(player);
        class_5629 handler = new class_5629(player);
        // The sender is null here, while Fabric API passes a real packet sender.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, null, this);
    }

    /** One tick: tasks queued for it, the world, then the end-of-tick event. */
    public void tick() {
        ticks++;
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
        overworld.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Stops: the stopping event, every persistent state and level.dat saved under the world folder, the stopped event. */
    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        overworld.method_17983().saveAll();
        class_2487 level = new class_2487(); // level.dat: its time is the world list's last-played date
        level.method_10544("LastPlayed", System.currentTimeMillis());
        try { level.write(worldDir.resolve("level.dat")); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }
}
