// Stand-in for Minecraft's registry/Registry (class_2378), written for this project.
package net.minecraft;

import java.util.*;

/** Values by id, in registration order. Every registry is found by its key through byKey. */
public class class_2378<T> implements Iterable<T> {
    private static final Map<class_5321<?>, class_2378<?>> ROOT = new HashMap<>();
    static { class_7923.bootstrap(); } // the built-in registries exist before any is looked up
    public final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) { this.key = key; synchronized (ROOT) { ROOT.put(key, this); } }
    /** The registry with this key (a new empty one the first time an unknown key is asked for). */
    @SuppressWarnings("unchecked")
    public static <T> class_2378<T> byKey(class_5321<? extends class_2378<? extends T>> key) {
        synchronized (ROOT) {
            class_2378<?> r = ROOT.get(key);
            return (class_2378<T>) (r != null ? r : new class_2378<>((class_5321) key));
        }
    }
    public static <V, R extends V> R method_10230(class_2378<V> reg, class_2960 id, R value) { // register
        // Accepts values at any time; Minecraft's registries throw once frozen.
        if (reg.byId.putIfAbsent(id, value) != null) throw new IllegalStateException("already registered: " + id);
        reg.ids.put(value, id);
        return value;
    }
    public class_2960 method_10221(T v) { return ids.get(v); } // getId
    public T method_10223(class_2960 id) { return byId.get(id); } // get
    private class_6880.class_6883<T> entry(T v) { return new class_6880.class_6883<>(class_5321.method_29179(key, ids.get(v)), v); }
    /** The entry for the key; its value is null when nothing is registered there. */
    public class_6880.class_6883<T> method_40290(class_5321<T> k) { return new class_6880.class_6883<>(k, byId.get(k.method_29177())); } // entryOf
    public Iterable<class_6880<T>> method_40286(class_6862<T> tag) { // iterateEntries
        List<class_6880<T>> out = new ArrayList<>();
        for (T v : byId.values()) if (tag.contains(v)) out.add(entry(v));
        return out;
    }
    public Iterator<T> iterator() { return Collections.unmodifiableCollection(byId.values()).iterator(); }
}
