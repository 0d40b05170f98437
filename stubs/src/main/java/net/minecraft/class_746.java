// Stand-in for Minecraft's client/network/ClientPlayerEntity (class_746), written for this project.
package net.minecraft;

/** The client's player: in one process it mirrors the server player it is made for (where it is, looks, sleeps). */
public class class_746 extends class_1657 {
    public final class_1657 server;
    public class_746(class_638 world, class_1657 server) { super(server.method_5864(), world); this.server = server; }

    /**
     * Always the UUID's default skin; Minecraft prefers the player list entry's skin.
     */
    public class_8685 method_52814() { return class_1068.method_4648(method_5667()); } // getSkinTextures
    /**
     * Reads the server player live; Minecraft's client player keeps its own packet-updated copy.
     */
    @Override public java.util.UUID method_5667() { return server.method_5667(); }
    @Override public class_243 method_19538() { return server.method_19538(); }
    @Override public double method_23317() { return server.method_23317(); }
    @Override public double method_23318() { return server.method_23318(); }
    @Override public double method_23321() { return server.method_23321(); }
    @Override public class_2338 method_24515() { return server.method_24515(); }
    @Override public class_243 method_33571() { return server.method_33571(); }
    @Override public float method_36454() { return server.method_36454(); }
    @Override public float method_36455() { return server.method_36455(); }
    @Override public class_243 method_5720() { return server.method_5720(); }
    @Override public class_243 method_18798() { return server.method_18798(); }
    @Override public boolean method_24828() { return server.method_24828(); }
    @Override public boolean method_6113() { return server.method_6113(); }
    @Override public int method_7297() { return server.method_7297(); }
    @Override public java.util.Optional<class_2338> method_18398() { return server.method_18398(); }
}
