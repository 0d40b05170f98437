// Stand-in for Minecraft's fluid/FluidState (class_3610), written for this project.
package net.minecraft;

public class class_3610 {
    public boolean method_15767(class_6862 a0) { return false; } // isIn
    public boolean method_15769() { return false; } // isEmpty
}
