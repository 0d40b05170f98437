// Stand-in for Minecraft's client/item/ModelPredicateProviderRegistry (class_5272), written for this project.
package net.minecraft;

import net.fabricmc.fabric.api.object.builder.v1.client.model.FabricModelPredicateProviderRegistry;

public class class_5272 {
    /** What FabricModelPredicateProviderRegistry holds for the item and id, else a default: "time" = fraction of the day, others 0. */
    public static class_1800 method_27878(class_1799 stack, class_2960 id) { // get
        class_1800 p = FabricModelPredicateProviderRegistry.get(stack.method_7909(), id);
        return p != null ? p : (s, w, e, seed) -> w != null && "time".equals(id.method_12832()) ? (w.method_8532() % 24000) / 24000f : 0;
    }
}
