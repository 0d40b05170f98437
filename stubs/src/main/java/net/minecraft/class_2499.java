// Stand-in for Minecraft's nbt/NbtList (class_2499), written for this project.
package net.minecraft;

/** A list of NBT elements; an index out of range or of another type reads as empty. */
public class class_2499 extends java.util.ArrayList<class_2520> implements class_2520 {
    public class_2487 method_10602(int i) { return i >= 0 && i < size() && get(i) instanceof class_2487 c ? c : new class_2487(); } // getCompound
    public String method_10608(int i) { return i >= 0 && i < size() && get(i) instanceof class_2519 s ? s.value : ""; } // getString
}
