// Stand-in for Minecraft's registry/Registry (class_2378), written for this project.
package net.minecraft;

public class class_2378<T> {
    public class_2960 method_10221(T a0) { return null; } // getId
    public T method_10223(class_2960 a0) { return null; } // get
    public static <V, R extends V> R method_10230(class_2378<V> a0, class_2960 a1, R a2) { return null; } // register
    public java.lang.Iterable<class_6880<T>> method_40286(class_6862<T> a0) { return null; } // iterateEntries
    public class_6880.class_6883<T> method_40290(class_5321<T> a0) { return null; } // entryOf
}
