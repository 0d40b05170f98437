// Stand-in for Minecraft's nbt/NbtHelper (class_2512), written for this project.
package net.minecraft;

/** Block states as NBT: {Name: block id, Properties: {name: value}}. */
public class class_2512 {
    public static class_2487 method_10686(class_2680 s) { // fromBlockState
        class_2487 nbt = new class_2487(), props = new class_2487();
        nbt.method_10582("Name", s.block.id);
        for (int i = 0; i < s.values.length; i++) props.method_10582(s.block.props[i].name, String.valueOf(s.values[i]));
        if (!props.isEmpty()) nbt.method_10566("Properties", props);
        return nbt;
    }
    /** The state written by fromBlockState; air for an unknown block, the default for unknown values. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class_2680 method_10681(class_7871<class_2248> blocks, class_2487 nbt) { // toBlockState
        class_2248 b = blocks.method_46747(class_5321.method_29179(class_7924.field_41254, class_2960.method_60654(nbt.method_10558("Name")))).comp_349();
        if (b == null) return class_2246.field_10124.method_9564();
        class_2680 s = b.method_9564();
        class_2487 props = nbt.method_10562("Properties");
        for (class_2769 p : b.props) {
            Comparable v = p.parse(props.method_10558(p.name));
            if (v != null) s = s.method_11657(p, v);
        }
        return s;
    }
}
