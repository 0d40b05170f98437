// Stand-in for Minecraft's client/item/ModelPredicateProvider (class_1800), written for this project.
package net.minecraft;

@FunctionalInterface
public interface class_1800 {
    float call(class_1799 stack, class_638 world, class_1309 entity, int seed);
}
