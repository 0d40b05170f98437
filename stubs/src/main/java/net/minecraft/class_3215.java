// Stand-in for Minecraft's server/world/ServerChunkManager (class_3215), written for this project.
package net.minecraft;

import java.util.*;

public class class_3215 {
    private final class_3218 world;
    /** Packets sent about entities to the players near them, in order. */
    public final List<class_2596> sent = new ArrayList<>();

    public class_3215(class_3218 world) { this.world = world; }
    /**
     * Records the packet instead of sending it.
     */
    public void method_18754(class_1297 e, class_2596 packet) { sent.add(packet); } // sendToOtherNearbyPlayers
    public class_2818 method_21730(int x, int z) { return world.method_8393(x, z) ? world.method_8497(x, z) : null; } // getWorldChunk
}
