// Stand-in for Minecraft's class_5629 (class_5629), written for this project.
package net.minecraft;

public class class_5629 {
    public class_3222 method_32311() { return null; } // getPlayer
}
