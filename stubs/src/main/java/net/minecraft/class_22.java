// Stand-in for Minecraft's item/map/MapState (class_22), written for this project.
package net.minecraft;

import java.util.*;

public class class_22 extends class_18 {
    public int field_115; // centerZ
    public int field_116; // centerX
    public class_5321 field_118; // dimension
    public byte field_119; // scale
    /** Marks on the map by id, in world coordinates. */
    public final Map<String, Decoration> decorations = new LinkedHashMap<>();
    public record Decoration(class_6880<class_9428> type, double x, double z, double rotation, class_2561 name) { }

    public class_22(int centerX, int centerZ, byte scale, class_5321 dimension) {
        field_116 = centerX; field_115 = centerZ; field_119 = scale; field_118 = dimension;
    }
    /**
     * Keeps world coordinates, where Minecraft converts them to positions on the map.
     */
    public void method_107(class_6880<class_9428> type, class_1936 world, String id, double x, double z, double rotation, class_2561 name) { // addDecoration
        decorations.put(id, new Decoration(type, x, z, rotation, name));
    }
    public void method_32368(String id) { decorations.remove(id); } // removeDecoration
    /** Puts a mark on the map stack itself; the map shows it once its state is looked up. */
    public static void method_110(class_1799 stack, class_2338 pos, String id, class_6880<class_9428> type) { // addDecorationsNbt
        Map<String, Decoration> m = new LinkedHashMap<>(class_1806.marks(stack));
        m.put(id, new Decoration(type, pos.method_10263(), pos.method_10260(), 0, null));
        stack.method_57379(class_1806.MARKS, m);
    }
}
