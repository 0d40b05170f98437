// Stand-in for Minecraft's block/entity/SignBlockEntity (class_2625), written for this project.
package net.minecraft;

public class class_2625 extends class_2586 {
    public boolean method_49840(class_8242 a0, boolean a1) { return false; } // setText
    public class_8242 method_49853() { return null; } // getFrontText
    public class_8242 method_49854() { return null; } // getBackText
}
