// Stand-in for Minecraft's nbt/NbtHelper (class_2512), written for this project.
package net.minecraft;

public class class_2512 {
    public static class_2680 method_10681(class_7871 a0, class_2487 a1) { return null; } // toBlockState
    public static class_2487 method_10686(class_2680 a0) { return null; } // fromBlockState
}
