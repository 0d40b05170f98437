/*
 * Keeps a saved set of block positions, each packed into a long, which other code marks with
 * placedAt and clears with forget. Both mark the data dirty only when the set really changes, so
 * repeat calls trigger no save. eachIn hands every stored position inside a box to a consumer,
 * which is how HouseSave.take picks the blocks to copy. method_75 writes the set as one long array
 * and load rebuilds it from that array.
 */
package com.telvano.world;

import it.unimi.dsi.fastutil.longs.LongIterator;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.function.Consumer;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

public final class PlacedBlocks extends class_18 {
    private static final String NAME = "telvano_blocks";
    private static final class_18.class_8645<PlacedBlocks> FACTORY = new class_18.class_8645<>(PlacedBlocks::new, PlacedBlocks::load, null);

    private final LongOpenHashSet placed = new LongOpenHashSet();

    public static PlacedBlocks get(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(FACTORY, NAME);
    }

    public void placedAt(class_2338 pos) {
        if (placed.add(pos.method_10063())) {
            method_80();
        }
    }

    public void forget(class_2338 pos) {
        if (placed.remove(pos.method_10063())) {
            method_80();
        }
    }

    public boolean placedByPlayer(class_2338 pos) {
        return placed.contains(pos.method_10063());
    }

    public int size() {
        return placed.size();
    }

    /** Kopier-Scan: alles Platzierte zwischen begin und end. */
    public void eachIn(class_2338 begin, class_2338 end, Consumer<class_2338> consumer) {
        // Walks the whole set rather than the box, so cost grows with the number of stored
        // positions. Bounds are inclusive on both ends, and begin must be the lower corner on each
        // axis or nothing matches. Example: begin (-2,-1,-2) and end (2,1,2) accept a 5 by 3 by 5
        // box.
        LongIterator iterator = placed.iterator();
        while (iterator.hasNext()) {
            long packed = iterator.nextLong();
            int x = class_2338.method_10061(packed);
            int y = class_2338.method_10071(packed);
            int z = class_2338.method_10083(packed);
            if (x >= begin.method_10263() && x <= end.method_10263()
                    && y >= begin.method_10264() && y <= end.method_10264()
                    && z >= begin.method_10260() && z <= end.method_10260()) {
                consumer.accept(new class_2338(x, y, z));
            }
        }
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 provider) {
        tag.method_10564("placed", placed.toLongArray());
        return tag;
    }

    private static PlacedBlocks load(class_2487 tag, class_7225.class_7874 provider) {
        PlacedBlocks data = new PlacedBlocks();
        for (long packed : tag.method_10565("placed")) {
            data.placed.add(packed);
        }
        return data;
    }
}
