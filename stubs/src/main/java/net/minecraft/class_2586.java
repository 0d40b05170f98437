// Stand-in for Minecraft's block/entity/BlockEntity (class_2586), written for this project.
package net.minecraft;

public class class_2586 {
    protected final class_2338 pos;
    public final class_2680 state;

    public class_2586(class_2338 pos, class_2680 state) { this.pos = pos; this.state = state; }

    /** The block entity a newly set block gets (chest, sign, furnace by block; others if the state says so), or null. */
    static class_2586 create(class_2338 pos, class_2680 s) {
        class_2248 b = s.method_26204();
        String id = String.valueOf(class_7923.field_41175.method_10221(b));
        if (b instanceof class_2281 || id.endsWith("chest")) return new class_2595(pos, s);
        if (b instanceof class_2508 || id.endsWith("sign")) return new class_2625(pos, s);
        if (id.endsWith("furnace") || id.endsWith("smoker")) return new class_2609(pos, s);
        return s.method_31709() ? new class_2586(pos, s) : null;
    }
    public void method_5431() { } // markDirty: nothing to do, the world keeps it
    public class_2338 method_11016() { return pos; } // getPos
}
