// Stand-in for Minecraft's block/HorizontalFacingBlock (class_2383), written for this project.
package net.minecraft;

public class class_2383 extends class_2248 {
    public static final class_2753 field_11177 = class_2741.HORIZONTAL_FACING; // FACING
    public class_2383(String id, int flags, int luminance, class_2498 sounds, class_2769<?>... props) { super(id, flags, luminance, sounds, props); }
}
