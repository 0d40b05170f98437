// Stand-in for Minecraft's world/chunk/WorldChunk (class_2818), written for this project.
package net.minecraft;

public class class_2818 {
    public class_1923 method_12004() { return null; } // getPos
    public java.util.Map<class_3195, class_3449> method_12016() { return null; } // getStructureStarts
    public java.util.Map<class_2338, class_2586> method_12214() { return null; } // getBlockEntities
}
