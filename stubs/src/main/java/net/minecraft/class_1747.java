// Stand-in for Minecraft's item/BlockItem (class_1747), written for this project.
package net.minecraft;

public class class_1747 extends class_1792 {
    public boolean method_7708(class_1750 a0, class_2680 a1) { return false; } // place
    public class_1269 method_7712(class_1750 a0) { return null; } // place
}
