// Stand-in for Minecraft's PlayerAssociatedNetworkHandler (class_5629): a joined player's connection, written for this project.
package net.minecraft;

public class class_5629 {
    private final class_3222 player;

    public class_5629(class_3222 player) { this.player = player; }

    public class_3222 method_32311() { return player; } // getPlayer
}
