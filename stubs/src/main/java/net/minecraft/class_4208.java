// Stand-in for Minecraft's util/math/GlobalPos (class_4208), written for this project.
package net.minecraft;

public class class_4208 {
    public class_2338 comp_2208() { return null; } // pos
}
