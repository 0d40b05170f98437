// Stand-in for Minecraft's client/network/ClientAdvancementManager (class_632), written for this project.
package net.minecraft;

public class class_632 {
    /** The advancements the client knows; the host may set the server's manager here. */
    public class_163 manager = new class_163();
    public class_163 method_53814() { return manager; } // getManager
}
