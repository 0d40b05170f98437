// Stand-in for Minecraft's util/shape/VoxelShape (class_265), written for this project.
package net.minecraft;

public class class_265 {
    public boolean method_1110() { return false; } // isEmpty
}
