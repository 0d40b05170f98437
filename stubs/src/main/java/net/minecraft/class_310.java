// Stand-in for Minecraft's client/MinecraftClient (class_310), written for this project.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

/** The one client: options, sounds, music, toasts, a framebuffer; a world and player once joined. */
public class class_310 {
    private static class_310 instance;
    public class_638 field_1687; // world
    public final class_315 field_1690 = new class_315(); // options
    public java.io.File field_1697; // runDirectory
    public class_746 field_1724; // player
    public class_437 field_1755; // currentScreen
    private final class_1144 sounds = new class_1144();
    private final class_1142 music = new class_1142(sounds);
    private final class_374 toasts = new class_374();
    private final class_276 framebuffer = new class_276(320, 180);
    private final class_757 gameRenderer = new class_757(this);
    private final class_9779 tickCounter = new class_9779();
    private final Map<class_1299<?>, class_922<?, ?>> renderers = new HashMap<>();
    private class_634 network;
    private class_1297 camera;

    /** Makes the client (the singleton) for a run directory. */
    public class_310(java.io.File runDirectory) {
        field_1697 = runDirectory;
        instance = this;
    }

    /** Makes the client for a run directory (a previous one still in a world disconnects) and joins it to a server world as that server player; world sounds play here. */
    public static class_310 open(java.nio.file.Path runDirectory, class_1937 world, class_1657 player) {
        if (instance != null && instance.field_1687 != null) instance.disconnect();
        class_310 client = new class_310(runDirectory.toFile());
        client.join(new class_638(world), player);
        class_1937.soundSink = (s, cat, x, y, z, volume, pitch) ->
                client.sounds.method_4873(new class_1102(String.valueOf(s.method_14833()), cat, x, y, z, volume));
        return client;
    }

    /** Joins: a client world over the server world's blocks and a client player mirroring the server one; the camera is the player. */
    public void join(class_638 world, class_1657 serverPlayer) {
        field_1687 = world;
        field_1724 = new class_746(world, serverPlayer);
        camera = field_1724;
        network = new class_634();
    }

    /** Leaves the world: the disconnect event fires, then world, player and connection are dropped. */
    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(network, this);
        field_1687 = null;
        field_1724 = null;
        camera = null;
        network = null;
    }

    /** One client tick: the client world's entities, music tracker, sounds, then END_CLIENT_TICK. */
    public void tick() {
        if (field_1687 != null) field_1687.tick();
        music.method_18669();
        sounds.system.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** One frame: the world, then the HUD, into the framebuffer. */
    public void renderFrame() { gameRenderer.method_3192(tickCounter, true); }

    /** The renderer of an entity's type, made once from the factory EntityRendererRegistry holds (null if none). */
    @SuppressWarnings("unchecked")
    public <T extends class_1309> class_922<T, ?> renderer(class_1297 entity) {
        return (class_922<T, ?>) renderers.computeIfAbsent(entity.method_5864(), type -> {
            class_5617<?> f = EntityRendererRegistry.get((class_1299<class_1297>) type);
            return f == null ? null : f.create(new class_5617.class_5618());
        });
    }

    public class_1144 method_1483() { return sounds; } // getSoundManager
    public void method_1504(class_1297 entity) { camera = entity; } // setCameraEntity
    public class_276 method_1522() { return framebuffer; } // getFramebuffer
    public class_1142 method_1538() { return music; } // getMusicTracker
    public static class_310 method_1551() { return instance; } // getInstance
    public class_1297 method_1560() { return camera; } // getCameraEntity
    public class_634 method_1562() { return network; } // getNetworkHandler
    public class_374 method_1566() { return toasts; } // getToastManager
}
