// Stand-in for Minecraft's block/WallTorchBlock (class_2555), written for this project.
package net.minecraft;

/** A torch on a wall; FACING points away from the wall it hangs on. */
public class class_2555 extends class_2248 {
    public static final class_2753 field_11731 = class_2741.HORIZONTAL_FACING; // FACING
    public class_2555(String id, int luminance) { super(id, 0, luminance, class_2498.WOOD, field_11731); }
    /** The wall behind needs a full face toward the torch. */
    @Override boolean canPlaceAt(class_2680 s, class_4538 w, class_2338 p) {
        class_2350 f = s.method_11654(field_11731);
        class_2338 wall = p.method_10093(f.method_10153());
        return w.method_8320(wall).method_26206(w, wall, f);
    }
}
