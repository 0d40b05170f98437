// Stand-in for Minecraft's util/collection/DefaultedList (class_2371), written for this project.
package net.minecraft;

public class class_2371<E> extends java.util.AbstractList<E> {
    public E get(int index) { return null; }
    public E set(int index, E value) { return null; }
    public int size() { return 0; }
}
