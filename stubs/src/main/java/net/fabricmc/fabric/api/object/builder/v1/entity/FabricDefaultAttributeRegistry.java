// Stand-in for Fabric API's FabricDefaultAttributeRegistry, written for this project.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;

/** Keeps the default attribute builder given for each living entity type; the host reads it. */
public final class FabricDefaultAttributeRegistry {
    private static final Map<class_1299<?>, class_5132.class_5133> ATTRIBUTES = new LinkedHashMap<>();

    private FabricDefaultAttributeRegistry() {
    }

    public static synchronized void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        ATTRIBUTES.put(Objects.requireNonNull(type, "type"), Objects.requireNonNull(builder, "builder"));
    }

    /** Host lookup: the builder registered for {@code type}, or null. */
    public static synchronized class_5132.class_5133 get(class_1299<?> type) {
        return ATTRIBUTES.get(type);
    }
}
