// Stand-in for Minecraft's item/FilledMapItem (class_1806), written for this project.
package net.minecraft;

import java.util.Map;

public class class_1806 extends class_1792 {
    /** Stack components: the map id, and marks put on the stack (class_22.method_110). */
    public static final class_9331<Integer> MAP_ID = new class_9331<>();
    public static final class_9331<Map<String, class_22.Decoration>> MARKS = new class_9331<>();

    public class_1806(String id) { super(id); }

    /** The map states of a world's overworld (a client world sees the overworld's through its shared store). */
    static Map<Integer, class_22> maps(class_1937 w) {
        return (w.method_8503() != null ? w.method_8503().method_30002() : w).store.maps;
    }
    @SuppressWarnings("unchecked")
    static Map<String, class_22.Decoration> marks(class_1799 s) {
        Map<String, class_22.Decoration> m = (Map<String, class_22.Decoration>) s.components.get(MARKS);
        return m == null ? Map.of() : m;
    }
    public static class_22 method_8001(class_1799 stack, class_1937 world) { // getMapState
        class_22 state = maps(world).get((Integer) stack.components.get(MAP_ID));
        if (state != null) state.decorations.putAll(marks(stack));
        return state;
    }
    public static void method_8002(class_3218 world, class_1799 stack) { } // fillExplorationMap: there is no terrain picture to draw
    public static class_1799 method_8005(class_1937 world, int x, int z, byte scale, boolean showIcons, boolean unlimited) { // createMap
        Map<Integer, class_22> maps = maps(world);
        int id = maps.size();
        // The center is kept as given; Minecraft snaps it to the grid for the scale.
        maps.put(id, new class_22(x, z, scale, world.method_27983()));
        class_1799 stack = new class_1799(class_1802.FILLED_MAP);
        stack.method_57379(MAP_ID, id);
        return stack;
    }
}
