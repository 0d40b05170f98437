// Stand-in for Minecraft's sound/SoundEvent (class_3414), written for this project.
package net.minecraft;

/** A sound by id; toString gives the id. */
public final class class_3414 {
    private final class_2960 id;
    private class_3414(class_2960 id) { this.id = id; }
    /** The sound minecraft:<path>. */
    public static class_3414 of(String path) { return new class_3414(class_2960.method_60656(path)); }
    public class_2960 method_14833() { return id; } // getId
    @Override public boolean equals(Object o) { return o instanceof class_3414 s && s.id.equals(id); }
    @Override public int hashCode() { return id.hashCode(); }
    @Override public String toString() { return id.toString(); }
}
