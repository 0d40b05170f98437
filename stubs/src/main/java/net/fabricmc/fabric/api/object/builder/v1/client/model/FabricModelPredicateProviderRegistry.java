// Stand-in for Fabric API's FabricModelPredicateProviderRegistry, written for this project.
package net.fabricmc.fabric.api.object.builder.v1.client.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_1792;
import net.minecraft.class_1800;
import net.minecraft.class_2960;

/**
 * Keeps the model predicate provider given for each (item, property id); a later registration for
 * the same pair replaces the earlier one. The host's model predicate lookup reads it.
 */
public final class FabricModelPredicateProviderRegistry {
    private static final Map<class_1792, Map<class_2960, class_1800>> PROVIDERS = new HashMap<>();

    private FabricModelPredicateProviderRegistry() {
    }

    public static synchronized void register(class_1792 item, class_2960 id, class_1800 provider) {
        PROVIDERS.computeIfAbsent(Objects.requireNonNull(item, "item"), k -> new HashMap<>())
                .put(Objects.requireNonNull(id, "id"), Objects.requireNonNull(provider, "provider"));
    }

    /** Host lookup: the provider registered for {@code item} and {@code id}, or null. */
    public static synchronized class_1800 get(class_1792 item, class_2960 id) {
        Map<class_2960, class_1800> byId = PROVIDERS.get(item);
        return byId == null ? null : byId.get(id);
    }
}
