// Stand-in for Minecraft's state/property/DirectionProperty (class_2753), written for this project.
package net.minecraft;

public class class_2753 extends class_2754<class_2350> {
    /** The four horizontal directions, north first. */
    public class_2753(String name) { super(name, java.util.List.of(class_2350.NORTH, class_2350.SOUTH, class_2350.WEST, class_2350.EAST)); }
}
