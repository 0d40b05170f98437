// Stand-in for Minecraft's client/toast/Toast (class_368), written for this project.
package net.minecraft;

public interface class_368 {
}
