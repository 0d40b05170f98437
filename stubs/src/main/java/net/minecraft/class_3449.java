// Stand-in for Minecraft's structure/StructureStart (class_3449), written for this project.
package net.minecraft;

public class class_3449 {
    public class_3341 method_14969() { return null; } // getBoundingBox
    public boolean method_16657() { return false; } // hasChildren
}
