// Stand-in for Minecraft's world/BlockView (class_1922), written for this project.
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos); // getBlockState
}
