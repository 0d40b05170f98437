// Stand-in for Minecraft's sound/BlockSoundGroup (class_2498), written for this project.
package net.minecraft;

/** The step, break and hit sounds of a kind of block: block.<name>.step and so on. */
public class class_2498 {
    public static final class_2498 STONE = new class_2498("stone"), WOOD = new class_2498("wood"), GRAVEL = new class_2498("gravel"),
            GRASS = new class_2498("grass"), GLASS = new class_2498("glass"), METAL = new class_2498("metal"), SAND = new class_2498("sand");
    /**
     * Lacks Minecraft's volume, pitch, place and fall sounds.
     */
    private final class_3414 step, breaking, hit;
    public class_2498(String name) {
        step = class_3414.of("block." + name + ".step");
        breaking = class_3414.of("block." + name + ".break");
        hit = class_3414.of("block." + name + ".hit");
    }
    public class_3414 method_10594() { return step; } // getStepSound
    public class_3414 method_10595() { return breaking; } // getBreakSound
    public class_3414 method_10596() { return hit; } // getHitSound
}
