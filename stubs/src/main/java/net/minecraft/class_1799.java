// Stand-in for Minecraft's item/ItemStack (class_1799), written for this project.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_1799 {
    public static class_1799 field_8037 = new class_1799(class_1802.AIR, 0); // EMPTY
    private final class_1792 item;
    /**
     * Damage is a plain field in this stub, whereas Minecraft keeps it as a data component, so it
     * never appears in components.
     */
    private int count, damage;
    /** Data components (custom name ...) by type. */
    public final Map<class_9331<?>, Object> components = new HashMap<>();
    /** Enchantment registry key to level. */
    public final Map<class_5321<?>, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1792 item) { this(item, 1); }
    public class_1799(class_1792 item, int count) { this.item = item == null ? class_1802.AIR : item; this.count = count; }

    public class_1792 method_7909() { return method_7960() ? class_1802.AIR : item; } // getItem
    public int method_7919() { return damage; } // getDamage
    public void method_7934(int a0) { count -= a0; } // decrement
    public int method_7936() { return item.maxDamage; } // getMaxDamage
    public boolean method_7942() { return !enchantments.isEmpty(); } // hasEnchantments
    public int method_7947() { return method_7960() ? 0 : count; } // getCount
    public boolean method_7960() { return this == field_8037 || item == class_1802.AIR || count <= 0; } // isEmpty
    public boolean method_7963() { return item.maxDamage > 0; } // isDamageable
    public class_1799 method_7972() { // copy
        if (method_7960()) return field_8037;
        class_1799 c = new class_1799(item, count);
        c.damage = damage;
        c.components.putAll(components);
        c.enchantments.putAll(enchantments);
        return c;
    }
    public void method_7974(int a0) { damage = Math.max(0, Math.min(a0, item.maxDamage)); } // setDamage
    public void setCount(int n) { count = n; }
    public boolean method_31573(class_6862<class_1792> a0) { return a0.contains(method_7909()); } // isIn
    public boolean method_31574(class_1792 a0) { return method_7909() == a0; } // isOf
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> a0, T a1) { return (T) components.put(a0, a1); } // set
    public class_2561 getCustomName() { return (class_2561) components.get(class_9334.field_49631); }

    /** {id, count, damage, name, enchantments: {id: level}}. */
    public class_2520 method_57358(class_7225.class_7874 a0) { // encode
        // This stub has no empty-stack check, unlike Minecraft, which throws when asked to encode
        // an empty stack; of the components, only the custom name is written.
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", item.id);
        nbt.method_10569("count", count);
        if (damage > 0) nbt.method_10569("damage", damage);
        if (getCustomName() != null) nbt.method_10582("name", getCustomName().getString());
        if (!enchantments.isEmpty()) {
            class_2487 e = new class_2487();
            enchantments.forEach((k, v) -> e.method_10569(k.method_29177().toString(), v));
            nbt.method_10566("enchantments", e);
        }
        return nbt;
    }
    public static Optional<class_1799> method_57360(class_7225.class_7874 a0, class_2520 a1) { // fromNbt
        if (!(a1 instanceof class_2487 nbt)) return Optional.empty();
        class_1792 item = class_1792.byId(nbt.method_10558("id"));
        if (item == null || item == class_1802.AIR) return Optional.empty();
        class_1799 s = new class_1799(item, nbt.method_10545("count") ? nbt.method_10550("count") : 1);
        s.damage = nbt.method_10550("damage");
        if (nbt.method_10545("name")) s.components.put(class_9334.field_49631, class_2561.method_43470(nbt.method_10558("name")));
        class_2487 e = nbt.method_10562("enchantments");
        for (String k : e.method_10541()) s.enchantments.put(class_1893.key(k), e.method_10550(k));
        return Optional.of(s);
    }

    @Override public String toString() { return method_7947() + " " + method_7909(); }
}
