// Stand-in for Minecraft's nbt/NbtList (class_2499), written for this project.
package net.minecraft;

public class class_2499 extends java.util.ArrayList<class_2520> implements class_2520 {
    public class_2487 method_10602(int a0) { return null; } // getCompound
    public java.lang.String method_10608(int a0) { return null; } // getString
}
