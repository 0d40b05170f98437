// Stand-in for Minecraft's server/ServerAdvancementLoader (class_2989), written for this project.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Advancements read from data/<ns>/advancement/<path>.json on the classpath, plus the vanilla ones the mod names. */
public class class_2989 {
    static final Set<String> VANILLA = Set.of("minecraft:adventure/sleep_in_bed");
    private final Map<String, class_8779> loaded = new HashMap<>();

    public class_8779 method_12896(class_2960 a0) { // get
        return loaded.computeIfAbsent(a0.toString(), id -> {
            if (VANILLA.contains(id)) return new class_8779(a0, null);
            int c = id.indexOf(':');
            String res = "data/" + id.substring(0, c) + "/advancement/" + id.substring(c + 1) + ".json";
            try (InputStream in = class_2989.class.getClassLoader().getResourceAsStream(res)) {
                return in == null ? null : new class_8779(a0, new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                return null;
            }
        });
    }
}
