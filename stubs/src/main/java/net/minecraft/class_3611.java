// Stand-in for Minecraft's fluid/Fluid (class_3611), written for this project.
package net.minecraft;

public final class class_3611 {
    public static final class_3611 EMPTY = new class_3611("minecraft:empty"), WATER = new class_3611("minecraft:water"), LAVA = new class_3611("minecraft:lava");
    public final String id;
    private class_3611(String id) { this.id = id; }
    @Override public String toString() { return id; }
}
