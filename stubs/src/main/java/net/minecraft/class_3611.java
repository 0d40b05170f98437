// Stand-in for Minecraft's fluid/Fluid (class_3611), written for this project.
package net.minecraft;

public class class_3611 {
}
