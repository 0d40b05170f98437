// Stand-in for Minecraft's recipe/RecipeManager (class_1863), written for this project.
package net.minecraft;

import java.util.Optional;
import java.util.Set;

public class class_1863 {
    /** The vanilla recipes the mod asks for. */
    private static final Set<String> KNOWN = Set.of("compass", "clock", "lead", "painting", "item_frame");

    public Optional method_8130(class_2960 a0) { // get
        return a0.toString().startsWith("minecraft:") && KNOWN.contains(a0.method_12832()) ? Optional.of(new class_8786<>(a0)) : Optional.empty();
    }
}
