// Stand-in for Minecraft's util/ActionResult (class_1269), written for this project.
package net.minecraft;

public enum class_1269 {
    field_5812 /* SUCCESS */, field_5814 /* FAIL */, field_5811 /* PASS */;
}
