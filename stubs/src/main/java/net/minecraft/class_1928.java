// Stand-in for Minecraft's world/GameRules (class_1928), written for this project.
package net.minecraft;

import java.util.*;

public class class_1928 {
    /**
     * Only this one rule is defined, unlike Minecraft's full list of game rules.
     */
    public static final class_1928.class_4313<Object> field_19396 = new class_4313<>("doDaylightCycle", true); // DO_DAYLIGHT_CYCLE
    private final Map<class_4313<?>, Boolean> values = new HashMap<>();

    public boolean method_8355(class_1928.class_4313 key) { return values.getOrDefault(key, key.byDefault); } // getBoolean
    public void set(class_4313<?> key, boolean value) { values.put(key, value); }
    // world/GameRules$Key
    public static class class_4313<T> {
        public final String name;
        final boolean byDefault;
        public class_4313(String name, boolean byDefault) { this.name = name; this.byDefault = byDefault; }
    }
}
