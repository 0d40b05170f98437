// Stand-in for Minecraft's server/PlayerManager (class_3324), written for this project.
package net.minecraft;

public class class_3324 {
    public java.util.List<class_3222> method_14571() { return null; } // getPlayerList
    public class_3222 method_14602(java.util.UUID a0) { return null; } // getPlayer
}
