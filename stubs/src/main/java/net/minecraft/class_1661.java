// Stand-in for Minecraft's entity/player/PlayerInventory (class_1661), written for this project.
package net.minecraft;

import java.util.List;

/** Slots 0-35 main (0-8 the hotbar), 36-39 armour (feet to head), 40 the off hand. */
public class class_1661 implements class_1263 {
    public int field_7545; // selectedSlot
    public class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037); // main
    public class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037); // armor
    public final class_2371<class_1799> offHand = class_2371.method_10213(1, class_1799.field_8037);

    private List<class_1799> list(int[] slot) {
        for (List<class_1799> l : List.of(field_7547, field_7548, offHand)) {
            if (slot[0] < l.size()) return l;
            slot[0] -= l.size();
        }
        return null;
    }

    public static int method_7368() { return 9; } // getHotbarSize
    public int method_7376() { // getEmptySlot
        for (int i = 0; i < field_7547.size(); i++) if (field_7547.get(i).method_7960()) return i;
        return -1;
    }
    /** True if some slot holds the same item with the same components. */
    public boolean method_7379(class_1799 a0) { // contains
        for (int i = 0; i < method_5439(); i++) {
            class_1799 s = method_5438(i);
            if (!s.method_7960() && s.method_31574(a0.method_7909()) && s.components.equals(a0.components)) return true;
        }
        return false;
    }
    public class_1799 method_7391() { return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037; } // getMainHandStack
    /**
     * Does nothing here; Minecraft counts changes.
     */
    public void method_5431() { } // markDirty
    public class_1799 method_5438(int a0) { int[] s = {a0}; List<class_1799> l = list(s); return l == null ? class_1799.field_8037 : l.get(s[0]); } // getStack
    public int method_5439() { return 41; } // size
    public class_1799 method_5441(int a0) { class_1799 s = method_5438(a0); method_5447(a0, class_1799.field_8037); return s; } // removeStack
    public void method_5447(int a0, class_1799 a1) { int[] s = {a0}; List<class_1799> l = list(s); if (l != null) l.set(s[0], a1); } // setStack
    public void method_5448() { for (int i = 0; i < method_5439(); i++) method_5447(i, class_1799.field_8037); } // clear
}
