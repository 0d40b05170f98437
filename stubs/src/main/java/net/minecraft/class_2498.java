// Stand-in for Minecraft's sound/BlockSoundGroup (class_2498), written for this project.
package net.minecraft;

public class class_2498 {
    public class_3414 method_10594() { return null; } // getStepSound
    public class_3414 method_10595() { return null; } // getBreakSound
    public class_3414 method_10596() { return null; } // getHitSound
}
