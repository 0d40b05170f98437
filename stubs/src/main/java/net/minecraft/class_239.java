// Stand-in for Minecraft's util/hit/HitResult (class_239), written for this project.
package net.minecraft;

public class class_239 {
    public class_239.class_240 method_17783() { return null; } // getType
    public class_243 method_17784() { return null; } // getPos
    // util/hit/HitResult$Type
    public static enum class_240 {
        field_1333, BLOCK, ENTITY;
    }
}
