// Stand-in for Minecraft's item/ItemPlacementContext (class_1750), written for this project.
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_1657 method_8036() { return null; } // getPlayer
    public class_2338 method_8037() { return null; } // getBlockPos
    public class_1937 method_8045() { return null; } // getWorld
}
