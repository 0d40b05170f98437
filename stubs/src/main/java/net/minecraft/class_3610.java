// Stand-in for Minecraft's fluid/FluidState (class_3610), written for this project.
package net.minecraft;

/** The fluid in a block (still, full). */
public final class class_3610 {
    public static final class_3610 EMPTY = new class_3610(class_3611.EMPTY), WATER = new class_3610(class_3611.WATER), LAVA = new class_3610(class_3611.LAVA);
    public final class_3611 fluid;
    private class_3610(class_3611 fluid) { this.fluid = fluid; }
    public boolean method_15767(class_6862 tag) { return tag.contains(fluid); } // isIn
    public boolean method_15769() { return fluid == class_3611.EMPTY; } // isEmpty
    @Override public String toString() { return fluid.toString(); }
}
