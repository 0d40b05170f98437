package com.telvano.world;

import it.unimi.dsi.fastutil.longs.Long2LongOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_18;
import net.minecraft.class_2244;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_3218;
import net.minecraft.class_7225;
import net.minecraft.class_7871;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * Kopie der Spielerbasis: Blockzustaende relativ zu einem Anker. Zusaetzlich merkt
 * sich die Kopie, welche Bloecke schon kopiert wurden und an welchem Tag neue
 * Bloecke zuerst auffielen.
 */
public final class HouseSave extends class_18 {
    private static final String NAME = "telvano_house";
    /**
     * Both the default constructor and load are registered, so a world without a saved entry
     * starts with an empty copy.
     */
    private static final class_18.class_8645<HouseSave> FACTORY = new class_18.class_8645<>(HouseSave::new, HouseSave::load, null);
    /** Hartes Budget fuer die Anzahl aufgenommener Bloecke. */
    private static final int MAX_BLOCKS = 3000;
    /**
     * Minimum number of copied blocks for a copy to count as usable.
     */
    public static final int MIN_BLOCKS = 20;

    /** Offset vom Basis-Anker, Blockstate. */
    public record Piece(class_2338 offset, class_2680 state) {}

    /**
     * Offsets are relative to the anchor passed to take, so the copy can be rebuilt at any other
     * anchor.
     */
    private final List<Piece> pieces = new ArrayList<>();
    /** Bereits kopierte Offsets (als long gepackt). */
    private final LongOpenHashSet copied = new LongOpenHashSet();
    /** Neu dazugekommen, noch nie kopiert: packLong -> Tag, an dem es zuerst auffiel. */
    private final Long2LongOpenHashMap dayNoticed = new Long2LongOpenHashMap();

    public static HouseSave get(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(FACTORY, NAME);
    }

    public List<Piece> pieces() {
        return Collections.unmodifiableList(pieces);
    }

    public boolean usable() {
        return pieces.size() >= MIN_BLOCKS;
    }

    /**
     * Aufnahme der vom Spieler platzierten Bloecke um den Anker (und eines Betts am
     * Anker). Liefert false und bleibt unveraendert, wenn ein betroffener Block nicht
     * geladen ist oder zu wenige Bloecke zusammenkommen — nie partiell.
     *
     * Block-Entity-Inhalte werden nicht gespeichert, nur Blockzustaende.
     */
    public boolean take(class_3218 level, class_2338 origin) {
        // An unloaded anchor would return a placeholder state, so the scan is aborted instead of
        // copying wrong blocks.
        if (!level.method_22340(origin)) {
            return false;
        }
        PlacedBlocks placed = PlacedBlocks.get(level.method_8503());
        Set<class_2338> keep = new HashSet<>();
        // Scan box: 20 blocks out on x and z and 8 blocks up and down, which gives 41 by 17 by 41
        // positions, both ends included.
        placed.eachIn(origin.method_10069(-Home.RADIUS, -Home.HEIGHT, -Home.RADIUS), origin.method_10069(Home.RADIUS, Home.HEIGHT, Home.RADIUS), keep::add);
        class_2680 anchor = level.method_8320(origin);
        if (anchor.method_26204() instanceof class_2244) {
            keep.add(origin);
            // The bed itself is never recorded as player-placed, so both halves are added by hand:
            // the anchor and the neighbour opposite its facing.
            keep.add(origin.method_10093(anchor.method_11654(class_2244.field_11177).method_10153()));
        }
        List<Piece> fresh = new ArrayList<>();
        for (class_2338 pos : keep) {
            // Iterating a HashSet means that, above the cap, which blocks get dropped is
            // arbitrary.
            if (fresh.size() >= MAX_BLOCKS) {
                break;
            }
            if (!level.method_22340(pos)) {
                return false; // lieber gar nicht aufnehmen als teilweise
            }
            class_2680 state = level.method_8320(pos);
            // Air at a recorded position (a block since broken) is skipped and does not count
            // toward the minimum.
            if (state.method_26215()) {
                continue;
            }
            fresh.add(new Piece(pos.method_10059(origin), state));
            // Bei zweiteiligen Bloecken die obere Haelfte mitnehmen, falls sie nicht
            // ohnehin in der Auswahl ist.
            if (state.method_28498(class_2741.field_12533)
                    && state.method_11654(class_2741.field_12533) == class_2756.field_12607
                    && !keep.contains(pos.method_10084())) {
                // Added without a cap check, so fresh can end up one entry past MAX_BLOCKS.
                fresh.add(new Piece(pos.method_10084().method_10059(origin), level.method_8320(pos.method_10084())));
            }
        }
        // Returning here leaves pieces, copied and dayNoticed untouched.
        if (fresh.size() < MIN_BLOCKS) {
            return false;
        }
        // Day number from total world time at 24000 ticks per day; tick 50000 gives day 2.
        long today = level.method_8510() / 24000L;
        // The new copy fully replaces the old one; offsets that are gone keep their entries in
        // copied and dayNoticed.
        pieces.clear();
        pieces.addAll(fresh);
        // Beim allerersten Kopieren (copied noch leer) faellt nichts als neu auf.
        if (!copied.isEmpty()) {
            for (Piece piece : pieces) {
                long key = piece.offset().method_10063();
                if (!copied.contains(key) && !dayNoticed.containsKey(key)) {
                    // The first day an offset is noticed is kept; later takes never push it
                    // forward.
                    dayNoticed.put(key, today);
                }
            }
        }
        method_80();
        return true;
    }

    /** Markiert alle aktuellen Bloecke als kopiert. */
    public void allCopied() {
        copied.clear();
        // Only offsets in the current copy count as copied; older ones are forgotten.
        pieces.forEach(piece -> copied.add(piece.offset().method_10063()));
        dayNoticed.clear();
        method_80();
    }

    /** Noch nicht kopierte Bloecke, die vor dem angegebenen Tag zuerst auffielen. */
    public List<Piece> newBlocks(long today) {
        List<Piece> fresh = new ArrayList<>();
        for (Piece piece : pieces) {
            long key = piece.offset().method_10063();
            // Strictly before today: blocks noticed today are not returned until the next day.
            if (!copied.contains(key) && dayNoticed.containsKey(key) && dayNoticed.get(key) < today) {
                fresh.add(piece);
            }
        }
        return fresh;
    }

    public void setCopied(Piece piece) {
        long key = piece.offset().method_10063();
        copied.add(key);
        dayNoticed.remove(key);
        method_80();
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 provider) {
        class_2499 list = new class_2499();
        for (Piece piece : pieces) {
            class_2487 entry = new class_2487();
            entry.method_10544("o", piece.offset().method_10063());
            entry.method_10566("s", class_2512.method_10686(piece.state()));
            list.add(entry);
        }
        tag.method_10566("pieces", list);
        // copied is stored as a bare long array of packed offsets.
        tag.method_10564("copied", copied.toLongArray());
        // Schluessel und Tage als parallele Arrays
        long[] noticed = dayNoticed.keySet().toLongArray();
        long[] days = new long[noticed.length];
        for (int i = 0; i < noticed.length; i++) {
            days[i] = dayNoticed.get(noticed[i]);
        }
        tag.method_10564("noticedKeys", noticed);
        tag.method_10564("noticedDays", days);
        return tag;
    }

    private static HouseSave load(class_2487 tag, class_7225.class_7874 provider) {
        HouseSave data = new HouseSave();
        class_7871<class_2248> blocks = provider.method_46762(class_7924.field_41254);
        // Type 10 selects compound entries; a missing list reads as empty.
        class_2499 list = tag.method_10554("pieces", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            data.pieces.add(new Piece(
                    class_2338.method_10092(entry.method_10537("o")),
                    class_2512.method_10681(blocks, entry.method_10562("s"))));
        }
        for (long key : tag.method_10565("copied")) {
            data.copied.add(key);
        }
        long[] noticed = tag.method_10565("noticedKeys");
        long[] days = tag.method_10565("noticedDays");
        // A shorter array cuts the pairs off instead of throwing.
        for (int i = 0; i < Math.min(noticed.length, days.length); i++) {
            data.dayNoticed.put(noticed[i], days[i]);
        }
        return data;
    }
}
