// Stand-in for Minecraft's block/entity/AbstractFurnaceBlockEntity (class_2609), written for this project.
package net.minecraft;

public class class_2609 extends class_2586 implements class_1263 {
    public void method_5431() { } // markDirty
    public class_1799 method_5438(int a0) { return null; } // getStack
    public int method_5439() { return 0; } // size
    public class_1799 method_5441(int a0) { return null; } // removeStack
    public void method_5447(int a0, class_1799 a1) { } // setStack
    public void method_5448() { } // clear
}
