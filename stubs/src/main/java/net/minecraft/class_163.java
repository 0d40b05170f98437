// Stand-in for Minecraft's advancement/AdvancementManager (class_163), written for this project.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** The client's advancements: the vanilla ones the mod asks for, plus any added. */
public class class_163 {
    private final Map<String, class_8781> byId = new HashMap<>();

    public class_163() { for (String id : class_2989.VANILLA) add(new class_8779(class_2960.method_60654(id), null)); }

    public void add(class_8779 entry) { byId.put(entry.id.toString(), new class_8781(entry)); }
    public class_8781 method_716(class_2960 a0) { return byId.get(a0.toString()); } // get
}
