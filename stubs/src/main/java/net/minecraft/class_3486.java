// Stand-in for Minecraft's registry/tag/FluidTags (class_3486), written for this project.
package net.minecraft;

public class class_3486 {
    /**
     * The game's lava tag also holds flowing lava.
     */
    public static final class_6862<class_3611> field_15518 = new class_6862<>("lava", p -> p.equals("lava")); // LAVA
}
