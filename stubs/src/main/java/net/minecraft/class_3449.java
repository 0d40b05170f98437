// Stand-in for Minecraft's structure/StructureStart (class_3449), written for this project.
package net.minecraft;

/** A structure placed in the world: its box (null when it has no pieces). */
public class class_3449 {
    private final class_3341 box;
    public class_3449(class_3341 box) { this.box = box; }
    public class_3341 method_14969() { return box; } // getBoundingBox
    public boolean method_16657() { return box != null; } // hasChildren
}
