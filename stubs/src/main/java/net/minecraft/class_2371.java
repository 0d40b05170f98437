// Stand-in for Minecraft's util/collection/DefaultedList (class_2371), written for this project.
package net.minecraft;

/** A fixed-size list filled with a default value. */
public class class_2371<E> extends java.util.AbstractList<E> {
    private final Object[] items;
    private class_2371(int size, E fill) { items = new Object[size]; java.util.Arrays.fill(items, fill); }
    public static <E> class_2371<E> method_10213(int size, E fill) { return new class_2371<>(size, java.util.Objects.requireNonNull(fill)); } // ofSize
    @SuppressWarnings("unchecked") public E get(int i) { return (E) items[i]; }
    public E set(int i, E v) { E old = get(i); items[i] = java.util.Objects.requireNonNull(v); return old; }
    public int size() { return items.length; }
}
