// Stand-in for Minecraft's advancement/AdvancementEntry (class_8779), written for this project.
package net.minecraft;

public class class_8779 {
    public final class_2960 id;
    /** The advancement's JSON, or null for a vanilla one. */
    public final String json;

    public class_8779(class_2960 id, String json) { this.id = id; this.json = json; }

    @Override public String toString() { return String.valueOf(id); }
}
