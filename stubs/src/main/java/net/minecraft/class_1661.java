// Stand-in for Minecraft's entity/player/PlayerInventory (class_1661), written for this project.
package net.minecraft;

public class class_1661 implements class_1263 {
    public int field_7545; // selectedSlot
    public class_2371<class_1799> field_7547; // main
    public class_2371<class_1799> field_7548; // armor
    public static int method_7368() { return 0; } // getHotbarSize
    public int method_7376() { return 0; } // getEmptySlot
    public boolean method_7379(class_1799 a0) { return false; } // contains
    public class_1799 method_7391() { return null; } // getMainHandStack
    public void method_5431() { } // markDirty
    public class_1799 method_5438(int a0) { return null; } // getStack
    public int method_5439() { return 0; } // size
    public class_1799 method_5441(int a0) { return null; } // removeStack
    public void method_5447(int a0, class_1799 a1) { } // setStack
    public void method_5448() { } // clear
}
