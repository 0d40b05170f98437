// Stand-in for Fabric API's PacketSender, written for this project.
package net.fabricmc.fabric.api.networking.v1;

/** The sender a JOIN listener is handed; nothing here sends through it, so the host hands none. */
public interface PacketSender {
}
