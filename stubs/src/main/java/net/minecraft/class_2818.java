// Stand-in for Minecraft's world/chunk/WorldChunk (class_2818), written for this project.
package net.minecraft;

import java.util.*;

public class class_2818 {
    private final class_1937 world;
    private final class_1923 pos;
    /** Structure starts in this chunk: empty unless the host or a test puts some in. */
    public final Map<class_3195, class_3449> structureStarts = new HashMap<>();

    public class_2818(class_1937 world, int x, int z) { this.world = world; pos = new class_1923(x, z); }
    public class_1923 method_12004() { return pos; } // getPos
    public Map<class_3195, class_3449> method_12016() { return structureStarts; } // getStructureStarts
    public Map<class_2338, class_2586> method_12214() { // getBlockEntities
        Map<class_2338, class_2586> out = new LinkedHashMap<>();
        for (class_2586 be : world.store.blockEntities.values()) {
            class_2338 p = be.method_11016();
            if (p.method_10263() >> 4 == pos.field_9181 && p.method_10260() >> 4 == pos.field_9180) out.put(p, be);
        }
        return out;
    }
}
