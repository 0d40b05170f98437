// Stand-in for Minecraft's world/GameRules (class_1928), written for this project.
package net.minecraft;

public class class_1928 {
    public static final class_1928.class_4313<Object> field_19396 = null;
    public boolean method_8355(class_1928.class_4313 a0) { return false; } // getBoolean
    // world/GameRules$Key
    public static class class_4313<T> {
    }
}
