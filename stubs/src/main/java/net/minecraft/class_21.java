// Stand-in for Minecraft's item/map/MapDecorationTypes (class_21), written for this project.
package net.minecraft;

public class class_21 {
    public static final class_6880<class_9428> field_110 = null;
    public static final class_6880<class_9428> field_91 = null;
}
