// Stand-in for Minecraft's inventory/Inventory (class_1263), written for this project.
package net.minecraft;

public interface class_1263 extends class_3829 {
    void method_5431(); // markDirty
    class_1799 method_5438(int a0); // getStack
    int method_5439(); // size
    class_1799 method_5441(int a0); // removeStack
    void method_5447(int a0, class_1799 a1); // setStack
}
