// Stand-in for Minecraft's item/ItemUsageContext (class_1838), written for this project.
package net.minecraft;

public class class_1838 {
}
