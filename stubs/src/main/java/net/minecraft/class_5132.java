// Stand-in for Minecraft's entity/attribute/DefaultAttributeContainer (class_5132), written for this project.
package net.minecraft;

public class class_5132 {
    // entity/attribute/DefaultAttributeContainer$Builder
    public static class class_5133 {
        public class_5132.class_5133 method_26868(class_6880 a0, double a1) { return null; } // add
    }
}
