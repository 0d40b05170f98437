// Stand-in for Minecraft's util/hit/HitResult (class_239), written for this project.
package net.minecraft;

public class class_239 {
    protected final class_243 pos;
    protected final class_239.class_240 type;
    protected class_239(class_243 pos, class_239.class_240 type) { this.pos = pos; this.type = type; }
    public class_239.class_240 method_17783() { return type; } // getType
    public class_243 method_17784() { return pos; } // getPos
    // util/hit/HitResult$Type
    public static enum class_240 {
        field_1333 /* MISS */, BLOCK, ENTITY;
    }
}
