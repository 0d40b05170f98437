// Stand-in for Minecraft's block/Block (class_2248), written for this project.
package net.minecraft;

import java.util.*;

/**
 * A block: its id, what it is like (flags), light level, sounds, fluid and properties. Made blocks register
 * in class_7923.field_41175; each of their states gets a raw id (a global list index, stable for a given
 * set of blocks).
 */
public class class_2248 {
    public static final int AIR = 1, SOLID = 2, FULL = 4, OPAQUE = 8, REPLACEABLE = 16, SUPPORT = 32, ENTITY = 64;
    private static final List<class_2680> BY_RAW_ID = new ArrayList<>();
    public final String id;
    public final int flags, luminance;
    public final class_2498 sounds;
    class_3610 fluid = class_3610.EMPTY;
    final class_2769<?>[] props;
    private final class_2680[] states;
    private final class_2680 defaultState;

    /**
     * id like "minecraft:stone"; flags from AIR (air), SOLID (has collision), FULL (a full cube), OPAQUE (an
     * opaque full cube), REPLACEABLE, SUPPORT (needs a full face below), ENTITY (has a block entity).
     */
    public class_2248(String id, int flags, int luminance, class_2498 sounds, class_2769<?>... props) {
        this.id = id;
        this.flags = flags;
        this.luminance = luminance;
        this.sounds = sounds;
        this.props = props;
        class_7923.bootstrap(); // the built-in blocks take their raw ids first
        int n = 1;
        for (class_2769<?> p : props) n *= p.values.size();
        states = new class_2680[n];
        synchronized (BY_RAW_ID) {
            for (int i = 0; i < n; i++) { // the last property varies fastest
                Comparable<?>[] v = new Comparable<?>[props.length];
                for (int j = props.length - 1, k = i; j >= 0; k /= props[j].values.size(), j--) v[j] = props[j].values.get(k % props[j].values.size());
                states[i] = new class_2680(this, v, BY_RAW_ID.size());
                BY_RAW_ID.add(states[i]);
            }
        }
        defaultState = states[0];
        // Registers itself when constructed; in Minecraft a block's constructor registers nothing,
        // and registration happens separately.
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60654(id), this);
    }
    class_2680 state(Comparable<?>[] v) {
        int i = 0;
        for (int j = 0; j < props.length; j++) i = i * props[j].values.size() + props[j].values.indexOf(v[j]);
        return states[i];
    }
    boolean is(int flag) { return (flags & flag) != 0; }
    /** Needs a full face below (SUPPORT), else fits anywhere. */
    boolean canPlaceAt(class_2680 state, class_4538 w, class_2338 p) {
        return !is(SUPPORT) || w.method_8320(p.method_10074()).method_26206(w, p.method_10074(), class_2350.field_11036);
    }

    public static int method_9507(class_2680 s) { return s == null ? 0 : s.rawId; } // getRawIdFromState
    public static class_2680 method_9531(int id) { // getStateFromRawId (air when unknown)
        synchronized (BY_RAW_ID) { return id >= 0 && id < BY_RAW_ID.size() ? BY_RAW_ID.get(id) : class_2246.field_10124.method_9564(); }
    }
    public class_2680 method_9564() { return defaultState; } // getDefaultState
    /** This block's default state with the values of the properties it shares with the given state. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_2680 method_34725(class_2680 from) { // getStateWithProperties
        class_2680 s = defaultState;
        for (class_2769 p : from.block.props) if (s.method_28498(p)) s = s.method_11657(p, from.method_11654(p));
        return s;
    }
    @Override public String toString() { return id; }
}
