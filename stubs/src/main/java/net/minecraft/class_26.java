// Stand-in for Minecraft's world/PersistentStateManager (class_26), written for this project.
package net.minecraft;

import java.nio.file.*;
import java.util.*;

/** Saved states by name, each in <data dir>/<name>.dat as binary NBT. */
public class class_26 {
    private final Path dir;
    private final class_7225.class_7874 registries;
    private final Map<String, class_18> states = new LinkedHashMap<>();

    public class_26(Path dataDir, class_7225.class_7874 registries) { dir = dataDir; this.registries = registries; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String name) { // getOrCreate
        return (T) states.computeIfAbsent(name, n -> {
            Path f = dir.resolve(n + ".dat");
            try {
                // A read failure throws, where Minecraft logs it and makes a fresh state.
                return Files.exists(f) ? type.loader.apply(class_2487.read(f), registries) : type.constructor.get();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
    }
    /** Writes every state to its file. */
    public void saveAll() {
        try {
            Files.createDirectories(dir);
            // Writes dirty and clean states alike; Minecraft skips clean ones.
            for (Map.Entry<String, class_18> e : states.entrySet()) {
                e.getValue().method_75(new class_2487(), registries).write(dir.resolve(e.getKey() + ".dat"));
                e.getValue().setDirty(false);
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
