// Stand-in for Minecraft's server/PlayerManager (class_3324), written for this project.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() { return players; } // getPlayerList

    public class_3222 method_14602(java.util.UUID a0) { // getPlayer
        for (class_3222 p : players) if (p.method_5667().equals(a0)) return p;
        return null;
    }
}
