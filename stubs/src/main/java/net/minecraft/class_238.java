// Stand-in for Minecraft's util/math/Box (class_238), written for this project.
package net.minecraft;

public class class_238 {
    public class_238(class_2338 pos) { }
    public class_238 method_1014(double a0) { return null; } // expand
}
