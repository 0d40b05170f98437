// Stand-in for Minecraft's client/item/ModelPredicateProviderRegistry (class_5272), written for this project.
package net.minecraft;

public class class_5272 {
    public static class_1800 method_27878(class_1799 a0, class_2960 a1) { return null; } // get
}
