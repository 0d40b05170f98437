// Stand-in for Minecraft's state/property/Property (class_2769), written for this project.
package net.minecraft;

import java.util.List;

/** A named block state property with its possible values; the first value is the default. */
public class class_2769<T extends Comparable<T>> {
    public final String name;
    public final List<T> values;
    public class_2769(String name, List<T> values) { this.name = name; this.values = List.copyOf(values); }
    /** The value written as name (its toString), or null. */
    public T parse(String s) { for (T v : values) if (String.valueOf(v).equals(s)) return v; return null; }
    @Override public String toString() { return name; }
}
