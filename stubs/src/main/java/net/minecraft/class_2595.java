// Stand-in for Minecraft's block/entity/ChestBlockEntity (class_2595), written for this project.
package net.minecraft;

public class class_2595 extends class_2624 {
    private class_5321 lootTable;

    public class_2595(class_2338 pos, class_2680 state) { super(pos, state, 27); }
    public void method_11285(class_5321 t) { lootTable = t; } // setLootTable
    public class_5321 method_54869() { return lootTable; } // getLootTable
}
