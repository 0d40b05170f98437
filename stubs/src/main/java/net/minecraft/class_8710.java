// Stand-in for Minecraft's network/packet/CustomPayload (class_8710), written for this project.
package net.minecraft;

/** A mod-defined packet body; its id names the codec and receiver it travels with. */
public interface class_8710 {
    /** getId */
    class_8710.class_9154<? extends class_8710> method_56479();

    /** CustomPayload$Id: the channel a payload type is registered and sent under. */
    record class_9154<T extends class_8710>(class_2960 id) {
    }
}
