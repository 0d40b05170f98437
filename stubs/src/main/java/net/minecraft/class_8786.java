// Stand-in for Minecraft's recipe/RecipeEntry (class_8786), written for this project.
package net.minecraft;

public class class_8786<T> {
    public final class_2960 id;

    public class_8786(class_2960 id) { this.id = id; }

    @Override public boolean equals(Object o) { return o instanceof class_8786<?> r && r.id.equals(id); }
    @Override public int hashCode() { return id.hashCode(); }
    @Override public String toString() { return String.valueOf(id); }
}
