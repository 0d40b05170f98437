// Stand-in for Minecraft's block/entity/AbstractFurnaceBlockEntity (class_2609), written for this project.
package net.minecraft;

/** Slots: 0 input, 1 fuel, 2 output. */
public class class_2609 extends class_2624 {
    public class_2609(class_2338 pos, class_2680 state) { super(pos, state, 3); }
}
