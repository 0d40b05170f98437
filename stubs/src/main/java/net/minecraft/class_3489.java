// Stand-in for Minecraft's registry/tag/ItemTags (class_3489), written for this project.
package net.minecraft;

public class class_3489 {
    public static final class_6862<class_1792> field_41890 = null;
    public static final class_6862<class_1792> field_42611 = null;
    public static final class_6862<class_1792> field_42614 = null;
}
