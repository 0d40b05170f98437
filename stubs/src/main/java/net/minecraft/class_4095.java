// Stand-in for Minecraft's entity/ai/brain/Brain (class_4095), written for this project.
package net.minecraft;

import java.util.*;

/** Memories by type; remembering null forgets. */
public class class_4095 {
    private final Map<class_4140<?>, Object> memories = new HashMap<>();
    public <U> void method_18878(class_4140<U> a0, U a1) { if (a1 == null) memories.remove(a0); else memories.put(a0, a1); } // remember
    @SuppressWarnings("unchecked")
    public <U> java.util.Optional<U> method_18904(class_4140<U> a0) { return Optional.ofNullable((U) memories.get(a0)); } // getOptionalRegisteredMemory
}
