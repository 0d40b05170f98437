// Stand-in for Minecraft's entity/attribute/DefaultAttributeContainer (class_5132), written for this project.
package net.minecraft;

import java.util.*;

/** Attribute values by attribute; one not given reads its default. */
public class class_5132 {
    private final Map<class_6880<?>, Double> values;
    class_5132(Map<class_6880<?>, Double> values) { this.values = values; }
    /**
     * A missing attribute reads its default here; Minecraft's container throws.
     */
    public double get(class_6880<?> a) { return values.getOrDefault(a, a instanceof class_5134.Attribute t ? t.fallback() : 0.0); }

    // entity/attribute/DefaultAttributeContainer$Builder
    public static class class_5133 {
        private final Map<class_6880<?>, Double> values = new HashMap<>();
        public class_5132.class_5133 method_26868(class_6880 a0, double a1) { values.put(a0, a1); return this; } // add
        public class_5132 build() { return new class_5132(new HashMap<>(values)); }
    }
}
