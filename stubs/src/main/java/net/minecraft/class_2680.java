// Stand-in for Minecraft's block/BlockState (class_2680), written for this project.
package net.minecraft;

/** A block with one value for each of its properties. Immutable; one instance per combination, so == compares. */
public final class class_2680 {
    final class_2248 block;
    final Comparable<?>[] values; // in the order of block.props
    final int rawId;
    class_2680(class_2248 block, Comparable<?>[] values, int rawId) { this.block = block; this.values = values; this.rawId = rawId; }

    private int index(class_2769<?> p) {
        for (int i = 0; i < block.props.length; i++) if (block.props[i] == p) return i;
        throw new IllegalArgumentException("Cannot use property " + p + " as it does not exist in " + block);
    }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> p) { return (T) values[index(p)]; } // get
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> p, V v) { // with
        int i = index(p);
        if (!p.values.contains(v)) throw new IllegalArgumentException(v + " is not a value of " + p);
        Comparable<?>[] n = values.clone();
        n[i] = v;
        return block.state(n);
    }
    public boolean method_28498(class_2769<?> p) { for (class_2769<?> q : block.props) if (q == p) return true; return false; } // contains
    public class_2248 method_26204() { return block; } // getBlock
    public boolean method_27852(class_2248 b) { return block == b; } // isOf
    public boolean method_26164(class_6862 tag) { return tag.contains(block); } // isIn
    public boolean method_26215() { return block.is(class_2248.AIR); } // isAir
    public boolean method_51367() { return block.is(class_2248.SOLID); } // isSolid
    public boolean method_45474() { return block.is(class_2248.REPLACEABLE); } // isReplaceable
    public boolean method_31709() { return block.is(class_2248.ENTITY); } // hasBlockEntity
    public int method_26213() { return block.luminance; } // getLuminance
    /**
     * Reads only the block's flag and ignores world and position; Minecraft works it out from the
     * block's shape.
     */
    public boolean method_26216(class_1922 w, class_2338 p) { return block.is(class_2248.OPAQUE); } // isOpaqueFullCube
    /** Whether the given face is a full solid square: true for every face of a full cube block. */
    public boolean method_26206(class_1922 w, class_2338 p, class_2350 side) { return block.is(class_2248.FULL); } // isSideSolidFullSquare
    /**
     * Gives only the full cube or nothing, by the solid flag; Minecraft gives the block's own
     * collision shape.
     */
    public class_265 method_26220(class_1922 w, class_2338 p) { return method_51367() ? class_265.FULL : class_265.EMPTY; } // getCollisionShape
    public class_3610 method_26227() { return block.fluid; } // getFluidState
    public class_2498 method_26231() { return block.sounds; } // getSoundGroup
    public boolean method_26184(class_4538 w, class_2338 p) { return block.canPlaceAt(this, w, p); } // canPlaceAt

    @Override public String toString() {
        StringBuilder b = new StringBuilder(block.toString());
        for (int i = 0; i < values.length; i++) b.append(i == 0 ? '[' : ',').append(block.props[i]).append('=').append(values[i]);
        return values.length > 0 ? b.append(']').toString() : b.toString();
    }
}
