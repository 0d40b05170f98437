// Stand-in for Minecraft's entity/ai/brain/Brain (class_4095), written for this project.
package net.minecraft;

public class class_4095 {
    public <U> void method_18878(class_4140<U> a0, U a1) { } // remember
    public <U> java.util.Optional<U> method_18904(class_4140<U> a0) { return null; } // getOptionalRegisteredMemory
}
