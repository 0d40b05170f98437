// Stand-in for Minecraft's client/network/ClientAdvancementManager (class_632), written for this project.
package net.minecraft;

public class class_632 {
    public class_163 method_53814() { return null; } // getManager
}
