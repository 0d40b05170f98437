// Stand-in for Minecraft's item/FilledMapItem (class_1806), written for this project.
package net.minecraft;

public class class_1806 extends class_1792 {
    public static class_22 method_8001(class_1799 a0, class_1937 a1) { return null; } // getMapState
    public static void method_8002(class_3218 a0, class_1799 a1) { } // fillExplorationMap
    public static class_1799 method_8005(class_1937 a0, int a1, int a2, byte a3, boolean a4, boolean a5) { return null; } // createMap
}
