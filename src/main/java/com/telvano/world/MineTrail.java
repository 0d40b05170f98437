package com.telvano.world;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

/**
 * Merkt sich zuletzt gesetzte Fackeln und abgebaute Bloecke, nur im Speicher.
 *
 * Pro Eintrag bleibt die groesste Entfernung, in der der Spieler je war.
 * Eintraege, von denen der Spieler mehr als 200 Bloecke entfernt ist, fallen heraus.
 */
public final class MineTrail {
    /** Hartes Budget je Liste. */
    private static final int MAX_TORCHES = 64;
    /**
     * When full, the oldest entry is dropped first.
     */
    private static final int MAX_MINED = 256;

    /** Position und Blockzustand eines gemerkten Blocks. */
    public static final class Entry {
        public final class_2338 pos;
        public final class_2680 state;
        /**
         * Starts at 0 and only grows until the entry is dropped.
         */
        private double farthest;

        Entry(class_2338 pos, class_2680 state) {
            // Stored as an immutable copy, because a mutable position passed in could be changed
            // later.
            this.pos = pos.method_10062();
            this.state = state;
        }

        public double farthest() {
            return farthest;
        }
    }

    /**
     * Static and unsaved: shared by the whole server and empty after a restart, until clear is
     * called.
     */
    private static final Deque<Entry> TORCHES = new ArrayDeque<>();
    private static final Deque<Entry> MINED = new ArrayDeque<>();

    public static void addTorch(class_2338 pos, class_2680 state) {
        add(TORCHES, new Entry(pos, state), MAX_TORCHES);
    }

    public static void addMined(class_2338 pos, class_2680 state) {
        add(MINED, new Entry(pos, state), MAX_MINED);
    }

    public static void removeTorch(class_2338 pos) {
        // Only torches can be removed by position; mined entries leave only by cap or distance.
        TORCHES.removeIf(entry -> entry.pos.equals(pos));
    }

    public static Iterable<Entry> torches() {
        return TORCHES;
    }

    public static Iterable<Entry> mined() {
        return MINED;
    }

    /** Aktualisiert die Entfernungen und vergisst weit entfernte Eintraege. */
    public static void tick(class_3222 player) {
        update(TORCHES, player);
        update(MINED, player);
    }

    public static void clear() {
        TORCHES.clear();
        MINED.clear();
    }

    private static void update(Deque<Entry> deque, class_3222 player) {
        Iterator<Entry> iterator = deque.iterator();
        while (iterator.hasNext()) {
            Entry entry = iterator.next();
            // Distance from the block corner to the player's position, taken as the square root of
            // the squared distance.
            double dist = Math.sqrt(entry.pos.method_19770(player.method_19538()));
            // farthest is updated before removal, so the last value includes the distance that
            // caused the drop.
            entry.farthest = Math.max(entry.farthest, dist);
            // Mehr als 200 Bloecke entfernt: vergessen
            if (dist > 200.0) {
                iterator.remove();
            }
        }
    }

    private static void add(Deque<Entry> deque, Entry entry, int cap) {
        // Dieselbe Stelle zaehlt nur einmal, das juengste Bild gewinnt
        deque.removeIf(other -> other.pos.equals(entry.pos));
        deque.addLast(entry);
        while (deque.size() > cap) {
            deque.removeFirst();
        }
    }

    private MineTrail() {}
}
