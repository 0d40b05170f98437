// Stand-in for Minecraft's item/Item (class_1792), written for this project.
package net.minecraft;

public class class_1792 {
    public class_1799 method_7854() { return null; } // getDefaultStack
}
