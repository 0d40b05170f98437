// Stand-in for Minecraft's server/world/ServerWorld (class_3218), written for this project.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;

public class class_3218 extends class_1937 implements class_5425 {
    /** Chunks within this many chunks of a player are loaded. */
    public int chunkRadius = 10;
    final Map<Long, class_2818> chunks = new HashMap<>();
    final Set<Long> loaded = new HashSet<>();
    private final class_3215 chunkManager = new class_3215(this);
    private class_26 states;

    public class_3218(net.minecraft.server.MinecraftServer server, class_5321<class_1937> key, long seed) {
        super(key, seed);
        this.server = server;
    }

    @Override public boolean method_8608() { return false; }

    /** One tick: clock, entities, chunks around the players, then the sleep check. */
    @Override public void tick() {
        super.tick();
        // Chunks stay loaded just for one tick; Minecraft keeps them by tickets.
        loaded.clear();
        for (class_3222 p : method_18456()) loadAround(p);
        List<class_3222> ps = method_18456();
        // All players must sleep; Minecraft needs only the playersSleepingPercentage share, then
        // clears rain.
        if (key == field_25179 && !ps.isEmpty() && method_23886()
                && ps.stream().allMatch(p -> p.method_6113() && p.method_7297() >= 100)) {
            method_29199(store.timeOfDay + 24000 - Math.floorMod(store.timeOfDay, 24000L));
            method_23660();
        }
    }

    void loadAround(class_1297 p) {
        int cx = (int) Math.floor(p.method_23317()) >> 4, cz = (int) Math.floor(p.method_23321()) >> 4;
        for (int x = cx - chunkRadius; x <= cx + chunkRadius; x++)
            for (int z = cz - chunkRadius; z <= cz + chunkRadius; z++) method_8497(x, z);
    }
    static long chunkKey(int x, int z) { return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32; }
    @Override public boolean method_8393(int x, int z) { return loaded.contains(chunkKey(x, z)); } // isChunkLoaded
    /** Loads the chunk (the chunk load event fires the first time) until the next tick. */
    @Override public class_2818 method_8497(int x, int z) { // getChunk
        long k = chunkKey(x, z);
        loaded.add(k);
        class_2818 c = chunks.get(k);
        if (c == null) {
            chunks.put(k, c = new class_2818(this, x, z));
            // Fires once per chunk, as chunks never leave the map; Minecraft fires it on each
            // reload.
            ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(this, c);
        }
        return c;
    }
    public class_3215 method_14178() { return chunkManager; } // getChunkManager

    @Override public boolean method_8649(class_1297 e) { // spawnEntity
        if (!super.method_8649(e)) return false;
        if (e instanceof class_3222) loadAround(e);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(e, this);
        return true;
    }
    @SuppressWarnings("unchecked")
    @Override public List<class_3222> method_18456() { return (List<class_3222>) (List<?>) method_8390(class_3222.class, null, e -> true); } // getPlayers
    public class_1297 method_14190(UUID id) { // getEntity
        for (class_1297 e : entities) if (id.equals(e.method_5667())) return e;
        return null;
    }

    public class_26 method_17983() { // getPersistentStateManager: <world folder>/data
        if (states == null) states = new class_26(server.method_27050(class_5218.field_24188).resolve("data"), method_30349());
        return states;
    }

    public void method_23660() { for (class_3222 p : method_18456()) if (p.method_6113()) p.wakeUp(); } // wakeSleepingPlayers
    /**
     * Keeps only the rain duration; Minecraft also stores clear time, thunder and the flags.
     */
    public void method_27910(int clear, int rain, boolean raining, boolean thunder) { store.rainTicks = raining ? rain : 0; } // setWeather
    public void method_29199(long t) { store.timeOfDay = t; } // setTimeOfDay
}
