// Stand-in for Minecraft's block/entity/LockableContainerBlockEntity (class_2624), written for this project.
package net.minecraft;

import java.util.Arrays;

/** A block entity holding a fixed number of item slots (chests, furnaces). */
public class class_2624 extends class_2586 implements class_1263 {
    protected final class_1799[] items;

    protected class_2624(class_2338 pos, class_2680 state, int size) {
        super(pos, state);
        items = new class_1799[size];
        method_5448();
    }
    public class_1799 method_5438(int i) { return items[i]; } // getStack
    public int method_5439() { return items.length; } // size
    public class_1799 method_5441(int i) { class_1799 s = items[i]; items[i] = class_1799.field_8037; return s; } // removeStack
    public void method_5447(int i, class_1799 s) { items[i] = s; } // setStack
    public void method_5448() { Arrays.fill(items, class_1799.field_8037); } // clear
}
