/*
 * Leaves small, rationed traces in overworld chunks that are near the player but not beside them.
 * A chunk load only queues the chunk's packed position. Later, tick drains one entry per call into
 * chunkLoaded, which filters by stage, first visit, distance and home bed, then tries a village
 * change or one wilderness trace. A saved Counts record shared by these calls holds every chunk
 * already considered and a running total per trace kind, each capped by the MAX constants.
 * register must run before anything is queued.
 */
package com.telvano.world;

import com.telvano.Perf;
import com.telvano.player.PlayerUtil;
import com.telvano.story.Config;
import com.telvano.story.ModState;

import it.unimi.dsi.fastutil.longs.LongArrayFIFOQueue;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.minecraft.class_1799;
import net.minecraft.class_18;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_5819;
import net.minecraft.class_7225;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public final class WorldStuff {
    /**
     * Save key for the Counts record; changing it starts a fresh record that forgets every chunk
     * already considered and every total.
     */
    private static final String NAME = "telvano_traces";
    /**
     * Bounds in blocks on the horizontal distance between the chunk's centre and the player.
     */
    private static final int MIN_DISTANCE = 48;
    private static final int MAX_DISTANCE = 140;
    /**
     * These caps cover the world's whole life, not each chunk: once trees reaches 4, no further
     * tree is cut.
     */
    private static final int MAX_TREES = 4;
    private static final int MAX_TABLES = 2;
    private static final int MAX_ORE = 3;
    private static final int MAX_TOOLS = 1;
    private static final int MAX_VILLAGES = 3;

    /**
     * Saved world data that keeps the traces rationed across restarts; method_75 and load must use
     * the same keys.
     */
    public static final class Counts extends class_18 {
        /**
         * Builds an empty record for a world with no saved data, or rebuilds one through load from
         * what method_75 wrote.
         */
        private static final class_18.class_8645<Counts> FACTORY = new class_18.class_8645<>(Counts::new, Counts::load, null);

        /**
         * Packed positions of every chunk that got past the stage check in chunkLoaded, whether or
         * not anything was placed there.
         */
        private final LongOpenHashSet seenChunks = new LongOpenHashSet();
        private int trees;
        private int tables;
        private int ore;
        private int tools;
        private int villages;

        static Counts get(MinecraftServer server) {
            // Always read from the overworld's storage, so all callers share one record per
            // server.
            return server.method_30002().method_17983().method_17924(FACTORY, NAME);
        }

        @Override
        public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries) {
            // The set is written as one long array and read back entry by entry in load.
            nbt.method_10564("chunks", seenChunks.toLongArray());
            nbt.method_10569("trees", trees);
            nbt.method_10569("tables", tables);
            nbt.method_10569("ore", ore);
            nbt.method_10569("tools", tools);
            nbt.method_10569("villages", villages);
            return nbt;
        }

        private static Counts load(class_2487 nbt, class_7225.class_7874 registries) {
            Counts counts = new Counts();
            for (long l : nbt.method_10565("chunks")) {
                counts.seenChunks.add(l);
            }
            counts.trees = nbt.method_10550("trees");
            counts.tables = nbt.method_10550("tables");
            counts.ore = nbt.method_10550("ore");
            counts.tools = nbt.method_10550("tools");
            counts.villages = nbt.method_10550("villages");
            return counts;
        }
    }

    // Loaded overworld chunks waiting to be looked at, capped so the
    // backlog stays bounded.
    private static final LongArrayFIFOQueue WAITING = new LongArrayFIFOQueue();
    /**
     * Loads beyond this limit are dropped, not deferred, so during a burst of loading some chunks
     * are only looked at if they load again later.
     */
    private static final int MAX_WAITING = 256;

    public static void register() {
        ServerChunkEvents.CHUNK_LOAD.register((world, chunk) -> {
            // Only the packed position is kept; the chunk itself is looked up again when its turn
            // comes.
            if (world.method_27983() == class_1937.field_25179 && WAITING.size() < MAX_WAITING) {
                WAITING.enqueue(chunk.method_12004().method_8324());
            }
        });
    }

    // Handles one waiting chunk per tick instead of all at once.
    public static void tick(MinecraftServer server) {
        if (WAITING.isEmpty()) {
            return;
        }
        long start = System.nanoTime();
        class_1923 pos = new class_1923(WAITING.dequeueLong());
        class_3218 overworld = server.method_30002();
        // The chunk may have unloaded while it waited; the entry is then discarded, and since it
        // never reached seenChunks, a later load can queue it again.
        class_2818 chunk = overworld.method_14178().method_21730(pos.field_9181, pos.field_9180);
        if (chunk != null) {
            chunkLoaded(overworld, chunk);
        }
        // The time is recorded even when the chunk was gone.
        Perf.record("chunk traces", System.nanoTime() - start);
    }

    public static void clear() {
        // Empties only the backlog; the saved Counts are left as they are.
        WAITING.clear();
    }

    // Small traces in the wilderness: a felled tree, a lone table, a chest
    // with a worn tool, ore on the surface. Kept out of the player's sight,
    // away from the home bed, and only in chunks at a middling distance.
    private static void chunkLoaded(class_3218 overworld, class_2818 chunk) {
        MinecraftServer server = overworld.method_8503();
        // With no player online there is nobody to measure distance or line of sight against.
        if (overworld.method_27983() != class_1937.field_25179 || server.method_3760().method_14571().isEmpty()) {
            return;
        }
        ModState state = ModState.get(server);
        // Nothing before the first stage unless the world has been running a while.
        if (state.stage() < 1 && state.totalTicks() < Config.FIRST_EVENT) {
            return;
        }
        Counts counts = Counts.get(server);
        class_1923 pos = chunk.method_12004();
        // add returns false for a chunk already in the set. The chunk is marked here, before the
        // distance and bed tests, so a chunk those tests reject is never tried again.
        if (!counts.seenChunks.add(pos.method_8324())) {
            return;
        }
        // Each chunk is only considered the first time it loads.
        counts.method_80();
        // Only the first online player counts for the distance and sight checks.
        class_3222 player = server.method_3760().method_14571().getFirst();
        int chunkX = pos.method_33940();
        int chunkZ = pos.method_33942();
        // For example, a chunk centred 100 blocks east of the player qualifies, while one 30
        // blocks away is too near and one 150 away too far.
        double distance = Math.hypot(chunkX - player.method_23317(), chunkZ - player.method_23321());
        if (distance < MIN_DISTANCE || distance > MAX_DISTANCE) {
            return;
        }
        class_2338 bed = state.homeBed();
        // A chunk centred within 64 blocks of the home bed is left alone, for example one 50
        // blocks east of it.
        if (bed != null && Math.hypot(chunkX - bed.method_10263(), chunkZ - bed.method_10260()) < 64) {
            return;
        }
        class_5819 random = overworld.method_8409();
        // Villages come first once the later stage is reached.
        if (state.stage() >= 2 && counts.villages < MAX_VILLAGES
                && VillageStuff.apply(overworld, chunk, player, random)) {
            // A village change counts even if a single block changed, and it takes the place of
            // any wilderness trace for this chunk.
            counts.villages++;
            counts.method_80();
            return;
        }
        // Only 8 percent of the chunks that pass reach the trace rolls.
        if (random.method_43057() > 0.08F) {
            return;
        }
        // A branch whose cap is reached or whose roll fails hands over to the next. A branch whose
        // roll succeeds but finds no spot tries nothing else. With nothing capped, a tree is tried
        // in about 0.08 × 0.4 = 3.2 percent of chunks.
        if (counts.trees < MAX_TREES && random.method_43057() < 0.4F) {
            if (cutTree(overworld, player, pos, random)) {
                counts.trees++;
                counts.method_80();
            }
        } else if (counts.tables < MAX_TABLES && random.method_43057() < 0.3F) {
            if (surfacePlace(overworld, player, pos, random, class_2246.field_9980.method_9564())) {
                counts.tables++;
                counts.method_80();
            }
        } else if (state.stage() >= 1 && counts.ore < MAX_ORE && random.method_43057() < 0.6F) {
            // Picks one of three ore states with equal odds.
            class_2680 ore = switch (random.method_43048(3)) {
                case 0 -> class_2246.field_10418.method_9564();
                case 1 -> class_2246.field_10442.method_9564();
                default -> class_2246.field_10085.method_9564();
            };
            if (surfacePlace(overworld, player, pos, random, ore)) {
                counts.ore++;
                counts.method_80();
            }
        } else if (counts.tools < MAX_TOOLS && state.stage() >= 2
                && toolChest(overworld, player, pos, random)) {
            counts.tools++;
            counts.method_80();
        }
    }

    // Removes up to three trunk blocks, going up from the lowest log found
    // below the surface, somewhere the player is not looking.
    private static boolean cutTree(class_3218 world, class_3222 player, class_1923 pos, class_5819 random) {
        // Up to 12 random columns are tried. The first column with an unseen log ends the search,
        // however many logs it yields.
        for (int attempt = 0; attempt < 12; attempt++) {
            int x = pos.method_8326() + random.method_43048(16);
            int z = pos.method_8328() + random.method_43048(16);
            // The heightmap gives the y just above the highest block it counts, so topY - 1 is
            // that block.
            int topY = world.method_8624(class_2902.class_2903.field_13197, x, z);
            class_2338 top = new class_2338(x, topY - 1, z);
            class_2338 base = null;
            // Keeps the lowest log in the column below the surface.
            for (int y = 0; y < 12; y++) {
                class_2338 at = top.method_10087(y);
                // Later matches overwrite earlier ones, so base ends up as the lowest log within
                // the 12 blocks, even when other blocks lie between logs.
                if (world.method_8320(at).method_26164(class_3481.field_15475)) {
                    base = at;
                }
            }
            if (base == null || PlayerUtil.seesBlock(player, base)) {
                continue;
            }
            int cut = 0;
            class_2338 trunk = base;
            // Stops at the first block that is not a log, so a trunk only two logs tall loses two
            // blocks.
            while (cut < 3 && world.method_8320(trunk).method_26164(class_3481.field_15475)) {
                world.method_8650(trunk, false);
                trunk = trunk.method_10084();
                cut++;
            }
            return cut > 0;
        }
        return false;
    }

    // A single block left on the surface at an open spot.
    private static boolean surfacePlace(class_3218 world, class_3222 player, class_1923 pos, class_5819 random,
            class_2680 blockState) {
        class_2338 spot = openSpot(world, player, pos, random);
        if (spot == null) {
            return false;
        }
        // Flag 3 updates the neighbours and sends the change to clients.
        world.method_8652(spot, blockState, 3);
        return true;
    }

    // A chest on the surface holding a worn tool named after the player.
    private static boolean toolChest(class_3218 world, class_3222 player, class_1923 pos, class_5819 random) {
        class_2338 spot = openSpot(world, player, pos, random);
        if (spot == null) {
            return false;
        }
        world.method_8652(spot, class_2246.field_10034.method_9564(), 3);
        // If no chest block entity is found here, the chest block stays but the call reports
        // false, so tools is not counted.
        if (world.method_8321(spot) instanceof class_2595 chest) {
            // Nearly worn out.
            class_1799 tool = new class_1799(class_1802.field_8403);
            // Damage is set to the maximum minus 3, which leaves three uses whatever the tool's
            // durability.
            tool.method_7974(tool.method_7936() - 3);
            tool.method_57379(class_9334.field_49631, player.method_5477());
            // The tool goes into one random slot of the chest.
            chest.method_5447(random.method_43048(chest.method_5439()), tool);
            chest.method_5431();
            return true;
        }
        return false;
    }

    // Random air spot on solid, dry ground in the chunk, out of the player's sight.
    private static class_2338 openSpot(class_3218 world, class_3222 player, class_1923 pos, class_5819 random) {
        // Sixteen random columns are tried before giving up with null.
        for (int attempt = 0; attempt < 16; attempt++) {
            int x = pos.method_8326() + random.method_43048(16);
            int z = pos.method_8328() + random.method_43048(16);
            int topY = world.method_8624(class_2902.class_2903.field_13203, x, z);
            class_2338 at = new class_2338(x, topY, z);
            class_2338 below = at.method_10074();
            // The spot must be air, and the ground under it must hold no fluid and pass the
            // solid-block test; any failure moves on to another column.
            if (!world.method_8320(at).method_26215() || !world.method_8316(below).method_15769()
                    || !world.method_8320(below).method_26216(world, below)) {
                continue;
            }
            // Spots the player can see are skipped, so the trace appears out of view.
            if (PlayerUtil.seesBlock(player, at)) {
                continue;
            }
            return at;
        }
        return null;
    }

    private WorldStuff() {
    }
}
