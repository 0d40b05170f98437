// Stand-in for Minecraft's client/item/ModelPredicateProvider (class_1800), written for this project.
package net.minecraft;

public interface class_1800 {
}
