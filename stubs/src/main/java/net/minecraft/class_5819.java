// Stand-in for Minecraft's util/math/random/Random (class_5819), written for this project.
package net.minecraft;

public interface class_5819 {
    public static class_5819 method_43047() { return null; } // create
    int method_43048(int a0); // nextInt
    boolean method_43056(); // nextBoolean
    float method_43057(); // nextFloat
    double method_43058(); // nextDouble
}
