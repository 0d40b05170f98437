// Stand-in for Minecraft's registry/tag/TagKey (class_6862), written for this project.
package net.minecraft;

import java.util.function.Predicate;

/** A tag: its id and which values it holds, decided on the path of each value's id (its toString). */
public class class_6862<T> {
    public final class_2960 id;
    private final Predicate<String> test;
    public class_6862(String id, Predicate<String> test) { this.id = class_2960.method_60656(id); this.test = test; }
    /** Whether the value (a block, item, fluid, or a damage type id) is in this tag. */
    public boolean contains(Object v) {
        String s = String.valueOf(v);
        return v != null && test.test(s.substring(s.indexOf(':') + 1));
    }
    @Override public String toString() { return "#" + id; }
}
