// Stand-in for Minecraft's client/network/ClientPlayNetworkHandler (class_634), written for this project.
package net.minecraft;

public class class_634 {
    public final class_632 advancements = new class_632();
    public class_632 method_2869() { return advancements; } // getAdvancementHandler
}
