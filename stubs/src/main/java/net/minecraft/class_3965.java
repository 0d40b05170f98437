// Stand-in for Minecraft's util/hit/BlockHitResult (class_3965), written for this project.
package net.minecraft;

public class class_3965 extends class_239 {
    public class_2338 method_17777() { return null; } // getBlockPos
}
