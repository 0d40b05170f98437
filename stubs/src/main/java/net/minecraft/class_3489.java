// Stand-in for Minecraft's registry/tag/ItemTags (class_3489), written for this project.
package net.minecraft;

/** Item tags, by the path of each item's id (the item's toString). */
public class class_3489 {
    public static final class_6862<class_1792> field_41890 = new class_6862<>("trimmable_armor", p -> p.matches(".*_(helmet|chestplate|leggings|boots)"));
    public static final class_6862<class_1792> field_42611 = new class_6862<>("swords", p -> p.endsWith("_sword"));
    public static final class_6862<class_1792> field_42614 = new class_6862<>("pickaxes", p -> p.endsWith("_pickaxe"));
}
