// Stand-in for Minecraft's item/Item (class_1792), written for this project.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 {
    /** Every item made so far, by id ("minecraft:diamond"). */
    public static final Map<String, class_1792> BY_ID = new HashMap<>();
    public final String id;
    public final int maxDamage;

    public class_1792(String id, int maxDamage) {
        this.id = id.contains(":") ? id : "minecraft:" + id;
        this.maxDamage = maxDamage;
        BY_ID.put(this.id, this);
    }
    public class_1792(String id) { this(id, 0); }

    public class_1799 method_7854() { return new class_1799(this); } // getDefaultStack

    /** The item with this id, or null. */
    public static class_1792 byId(String id) {
        class_1802.field_8477.getClass(); // makes sure the items exist
        return BY_ID.get(id);
    }

    @Override public String toString() { return id.substring(id.indexOf(':') + 1); }
}
