// Stand-in for Minecraft's stat/StatType (class_3448), written for this project.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3448<T> {
    public final String name;
    private final Map<T, class_3445<T>> stats = new HashMap<>();

    public class_3448(String name) { this.name = name; }

    @SuppressWarnings("unchecked")
    public class_3445 method_14956(java.lang.Object a0) { return stats.computeIfAbsent((T) a0, v -> new class_3445<>(this, v)); } // getOrCreateStat
}
