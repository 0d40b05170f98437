// Stand-in for Minecraft's world/World (class_1937), written for this project.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public class class_1937 implements class_1936, class_1922, class_4538 {
    public static class_5321 field_25179 = key("overworld"); // OVERWORLD
    public static class_5321 field_25180 = key("the_nether"); // NETHER
    public static final int BOTTOM = -64, TOP = 320;
    /** Where every world's sounds go besides its log (the client's sound manager, when there is one). */
    public static SoundSink soundSink;
    public interface SoundSink { void play(class_3414 sound, class_3419 category, double x, double y, double z, float volume, float pitch); }
    private static int nextEntityId = 1;

    /** Blocks changed from the flat default, block entities, luminous blocks, map states, clock and weather: shared with a client world. */
    public static class Store {
        final Map<Long, class_2680> blocks = new HashMap<>();
        final Map<Long, class_2586> blockEntities = new LinkedHashMap<>();
        final Map<Long, Integer> lights = new HashMap<>();
        final Map<Integer, class_22> maps = new HashMap<>();
        public long time, timeOfDay, rainTicks;
    }
    public Store store = new Store();
    public final List<class_1297> entities = new ArrayList<>();
    /** "sound id x y z volume pitch" per sound played; world events and block events likewise. */
    public final List<String> sounds = new ArrayList<>(), events = new ArrayList<>();
    public final class_5321 key;
    public final class_5819 random;
    public final class_1928 gameRules = new class_1928();
    public class_1267 difficulty = class_1267.NORMAL;
    public class_2338 spawnPos;
    protected net.minecraft.server.MinecraftServer server;

    public class_1937(class_5321 key, long seed) { this.key = key; random = class_5819.method_43049(seed); }

    /** Makes this world show (and change) the same blocks, clock and weather as the other one. */
    public void shareBlocks(class_1937 other) { store = other.store; }

    static class_5321 key(String path) { return class_5321.method_29179(class_7924.field_41223, class_2960.method_60656(path)); }
    static long pack(int x, int y, int z) { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF); }
    static long pack(class_2338 p) { return pack(p.method_10263(), p.method_10264(), p.method_10260()); }
    static class_2338 unpack(long l) { return new class_2338((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38)); }

    public void tick() {
        // Clock and weather advance only when method_8608 returns false, and this class always
        // returns true there.
        if (!method_8608()) {
            store.time++;
            if (gameRules.method_8355(class_1928.field_19396)) store.timeOfDay++;
            if (store.rainTicks > 0) store.rainTicks--;
        }
        for (class_1297 e : new ArrayList<>(entities)) if (!e.method_31481()) e.tick();
        entities.removeIf(class_1297::method_31481);
    }

    // Blocks
    public class_2680 method_8320(class_2338 p) { // getBlockState
        // A position never set reads as flat ground, where Minecraft reads the loaded chunk. Below
        // BOTTOM or above 63 it is air, at 63 grass, from 60 to 62 dirt, and stone below that. For
        // example, y = 61 gives dirt and y = -70 gives air.
        class_2680 s = store.blocks.get(pack(p));
        if (s != null) return s;
        int y = p.method_10264();
        return (y < BOTTOM || y > 63 ? class_2246.field_10124 : y == 63 ? class_2246.field_10219 : y >= 60 ? class_2246.field_10566 : class_2246.field_10340).method_9564();
    }
    public class_3610 method_8316(class_2338 p) { return method_8320(p).method_26227(); } // getFluidState
    public class_2586 method_8321(class_2338 p) { return store.blockEntities.get(pack(p)); } // getBlockEntity
    /**
     * The flags are ignored here, so no neighbour updates or listener calls happen, unlike
     * Minecraft, which acts on them.
     */
    public boolean method_8652(class_2338 p, class_2680 s, int flags) { // setBlockState
        class_2680 old = method_8320(p);
        if (old.equals(s)) return false;
        long k = pack(p);
        store.blocks.put(k, s);
        if (s.method_26213() > 0) store.lights.put(k, s.method_26213()); else store.lights.remove(k);
        if (old.method_26204() != s.method_26204()) {
            store.blockEntities.remove(k);
            class_2586 be = class_2586.create(p.method_10062(), s);
            if (be != null) store.blockEntities.put(k, be);
        }
        return true;
    }
    /**
     * This always sets air, and the move argument is ignored. Minecraft instead leaves the block's
     * fluid in its place.
     */
    public boolean method_8650(class_2338 p, boolean move) { return method_8652(p, class_2246.field_10124.method_9564(), 3); } // removeBlock
    public void method_8413(class_2338 p, class_2680 o, class_2680 n, int flags) { events.add("update " + p.method_23854()); } // updateListeners
    public void method_8427(class_2338 p, class_2248 b, int type, int data) { events.add("block event " + p.method_23854() + " " + type + " " + data); } // addSyncedBlockEvent
    public void method_20290(int id, class_2338 p, int data) { events.add("world event " + id + " " + p.method_23854() + " " + data); } // syncWorldEvent

    public int method_8624(class_2902.class_2903 type, int x, int z) { // getTopY: one above the top non-air block, for every type
        for (int y = TOP; y >= BOTTOM; y--) {
            class_2680 s = method_8320(new class_2338(x, y, z));
            if (!s.method_26215()) return y + 1;
        }
        return BOTTOM;
    }
    public boolean method_8311(class_2338 p) { return p.method_10264() >= method_8624(class_2902.class_2903.field_13197, p.method_10263(), p.method_10260()); } // isSkyVisible
    public int method_8314(class_1944 type, class_2338 p) { // getLightLevel
        // Sky light here is 15 by day and 4 at night in open sky. Block light is the brightest lit
        // block's value minus its taxicab distance, passing through anything. Minecraft instead
        // stores propagated light per block, and its sky value does not change with the time of
        // day.
        if (type == class_1944.SKY) return method_8311(p) ? (method_23886() ? 4 : 15) : 0;
        int best = 0;
        for (Map.Entry<Long, Integer> e : store.lights.entrySet()) {
            class_2338 q = unpack(e.getKey());
            int d = Math.abs(q.method_10263() - p.method_10263()) + Math.abs(q.method_10264() - p.method_10264()) + Math.abs(q.method_10260() - p.method_10260());
            best = Math.max(best, e.getValue() - d);
        }
        return best;
    }
    public int method_22339(class_2338 p) { return Math.max(method_8314(class_1944.field_9282, p), method_8314(class_1944.SKY, p)); } // getLightLevel

    public class_3965 method_17742(class_3959 c) { // raycast
        class_243 a = c.method_17750(), b = c.method_17747(), d = b.method_1020(a);
        class_2350 side = class_2350.method_10142(-d.field_1352, -d.field_1351, -d.field_1350);
        // This samples points every 0.05 blocks and stops at the first solid block as a whole.
        // Minecraft instead walks block by block and tests each block's shape.
        int n = (int) Math.ceil(d.method_1033() / 0.05);
        for (int i = 0; i <= n; i++) {
            class_243 v = n == 0 ? a : a.method_1019(d.method_1021((double) i / n));
            class_2338 p = class_2338.method_49637(v.field_1352, v.field_1351, v.field_1350);
            class_2680 s = method_8320(p);
            boolean clear = c.shape == class_3959.class_3960.field_23142 && (s.method_27852(class_2246.field_10033) || s.method_27852(class_2246.field_10285));
            if (s.method_26204() instanceof class_2323 door && door.lets(s, p, v)) continue;
            if (!s.method_26215() && s.method_51367() && !clear) return new class_3965(v, side, p, false);
        }
        return class_3965.method_17778(b, side, class_2338.method_49637(b.field_1352, b.field_1351, b.field_1350));
    }
    public boolean method_17892(class_1297 e) { // isSpaceEmpty: no solid block in its box
        class_238 box = e.method_5829();
        for (class_2338 p : class_2338.method_10097(class_2338.method_49637(box.field_1323, box.field_1322, box.field_1321),
                class_2338.method_49637(box.field_1320 - 1e-7, box.field_1325 - 1e-7, box.field_1324 - 1e-7)))
            if (method_8320(p).method_51367()) return false;
        return true;
    }

    // Chunks: none here; the server world loads them around its players.
    public boolean method_8393(int x, int z) { return true; } // isChunkLoaded
    public boolean method_22340(class_2338 p) { return method_8393(p.method_10263() >> 4, p.method_10260() >> 4); } // isChunkLoaded
    public class_2818 method_8497(int x, int z) { return new class_2818(this, x, z); } // getChunk

    // Entities
    public boolean method_8649(class_1297 e) { // spawnEntity
        if (entities.contains(e)) return false;
        e.method_5838(nextEntityId++);
        entities.add(e);
        return true;
    }
    public class_1297 getEntityById(int id) {
        for (class_1297 e : entities) if (e.method_5628() == id) return e;
        return null;
    }
    public <T extends class_1297> List<T> method_8390(Class<T> c, class_238 box, Predicate<? super T> p) { // getEntitiesByClass
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities)
            if (c.isInstance(e) && !e.method_31481() && (box == null || e.method_5829().method_994(box)) && p.test(c.cast(e))) out.add(c.cast(e));
        return out;
    }
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> p) { // getOtherEntities
        return method_8390(class_1297.class, box, e -> e != except && p.test(e));
    }
    public <T extends class_1297> List<T> method_18467(Class<T> c, class_238 box) { return method_8390(c, box, e -> !e.method_7325()); } // getNonSpectatingEntities
    public List<? extends class_1657> method_18456() { return method_8390(class_1657.class, null, e -> true); } // getPlayers

    // Sounds
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 s, class_3419 cat, float vol, float pitch) { // playSound
        sounds.add(s.method_14833() + " " + x + " " + y + " " + z + " " + vol + " " + pitch);
        if (soundSink != null) soundSink.play(s, cat, x, y, z, vol, pitch);
    }
    public void method_8396(class_1657 except, class_2338 p, class_3414 s, class_3419 cat, float vol, float pitch) { // playSound
        method_43128(except, p.method_10263() + 0.5, p.method_10264() + 0.5, p.method_10260() + 0.5, s, cat, vol, pitch);
    }
    public void method_8486(double x, double y, double z, class_3414 s, class_3419 cat, float vol, float pitch, boolean useDistance) { method_43128(null, x, y, z, s, cat, vol, pitch); } // playSound

    // Time, weather, rules
    public long method_8510() { return store.time; } // getTime
    public long method_8532() { return store.timeOfDay; } // getTimeOfDay
    public boolean method_23886() { long t = Math.floorMod(store.timeOfDay, 24000L); return t >= 13000 && t < 23000; } // isNight
    public boolean method_8530() { return !method_23886(); } // isDay
    public boolean method_8419() { return store.rainTicks > 0; } // isRaining
    public class_1928 method_8450() { return gameRules; } // getGameRules
    public class_1267 method_8407() { return difficulty; } // getDifficulty
    /**
     * The position is ignored here, so only the world difficulty counts. Minecraft also uses the
     * chunk's inhabited time and the moon phase.
     */
    public class_1266 method_8404(class_2338 p) { return new class_1266(difficulty); } // getLocalDifficulty

    public class_5819 method_8409() { return random; } // getRandom
    public net.minecraft.server.MinecraftServer method_8503() { return server; } // getServer
    public boolean method_8608() { return true; } // isClient: only the server world says no
    public class_5321 method_27983() { return key; } // getRegistryKey
    public class_5455 method_30349() { return class_5455.INSTANCE; } // getRegistryManager
    public class_2338 method_43126() { return spawnPos != null ? spawnPos : new class_2338(0, method_8624(class_2902.class_2903.field_13197, 0, 0), 0); } // getSpawnPos
}
