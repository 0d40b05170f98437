// Stand-in for Minecraft's item/map/MapState (class_22), written for this project.
package net.minecraft;

public class class_22 extends class_18 {
    public int field_115; // centerZ
    public int field_116; // centerX
    public class_5321 field_118; // dimension
    public byte field_119; // scale
    public void method_107(class_6880 a0, class_1936 a1, java.lang.String a2, double a3, double a4, double a5, class_2561 a6) { } // addDecoration
    public static void method_110(class_1799 a0, class_2338 a1, java.lang.String a2, class_6880 a3) { } // addDecorationsNbt
    public void method_32368(java.lang.String a0) { } // removeDecoration
}
