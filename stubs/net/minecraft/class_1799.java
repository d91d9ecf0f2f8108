// Stand-in for Minecraft's ItemStack (class_1799): an item, a count and an optional NBT compound.
package net.minecraft;

import com.google.common.collect.Multimap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);
    /** Codec over the stack's NBT form (id, Count, tag); as in the game, the id must name an item and Count is required. */
    public static final Codec<class_1799> field_24671 = class_2487.field_25128.flatXmap(class_1799::fromCodec, s -> DataResult.success(s.method_7953(new class_2487())));

    private static DataResult<class_1799> fromCodec(class_2487 nbt) {
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        if (id == null || !class_7923.field_41178.method_10250(id)) return DataResult.error(() -> "Unknown item: " + nbt.method_10558("id"));
        if (!nbt.method_10545("Count")) return DataResult.error(() -> "No key Count in " + nbt);
        return DataResult.success(method_7915(nbt));
    }

    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    private class_1799(class_1792 item, int count, class_2487 nbt) {
        this.item = item;
        this.count = count;
        this.nbt = nbt;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }

    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_31574(class_1792 other) { return method_7909() == other; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void method_7939(int count) { if (this != field_8037) this.count = count; }

    public void method_7933(int amount) { method_7939(count + amount); }

    public void method_7934(int amount) { method_7933(-amount); }

    public int method_7914() { return method_7909().method_7882(); }

    public boolean method_7946() { return method_7914() > 1 && (!method_7963() || !method_7986()); }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        return new class_1799(item, count, nbt == null ? null : nbt.method_10553());
    }

    public class_1799 method_46651(int count) {
        if (method_7960()) return field_8037;
        class_1799 copy = method_7972();
        copy.method_7939(count);
        return copy;
    }

    /** Takes up to {@code amount} items off this stack into a new stack. */
    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 split = method_46651(taken);
        method_7934(taken);
        return split;
    }

    public int method_7935() { return method_7909().method_7881(this); }

    public class_1814 method_7932() { return method_7909().method_7862(this); }

    public Multimap<class_1320, class_1322> method_7926(class_1304 slot) { return method_7909().method_7844(slot); }

    public class_1839 method_7976() { return method_7909().method_7853(this); }

    // --- NBT -----------------------------------------------------------------------------------

    public boolean method_7985() { return !method_7960() && nbt != null; }

    public class_2487 method_7969() { return nbt; }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public void method_7980(class_2487 nbt) { this.nbt = nbt; }

    public class_2487 method_7941(String key) {
        return nbt != null && nbt.method_10573(key, 10) ? nbt.method_10562(key) : null;
    }

    public class_2487 method_7911(String key) {
        if (nbt == null || !nbt.method_10573(key, 10)) method_7948().method_10566(key, new class_2487());
        return nbt.method_10562(key);
    }

    public void method_7959(String key, class_2520 element) { method_7948().method_10566(key, element); }

    public void method_7983(String key) {
        if (nbt != null) {
            nbt.method_10551(key);
        }
    }

    /** Writes id, Count and tag into {@code out} and returns it. */
    public class_2487 method_7953(class_2487 out) {
        class_2960 id = class_7923.field_41178.method_10221(method_7909());
        out.method_10582("id", id == null ? "minecraft:air" : id.toString());
        // Count is stored as an int here, where the game writes it as a byte.
        out.method_10569("Count", method_7947());
        if (nbt != null) out.method_10566("tag", nbt.method_10553());
        return out;
    }

    public static class_1799 method_7915(class_2487 in) {
        class_2960 id = class_2960.method_12829(in.method_10558("id"));
        class_1792 item = id == null ? null : class_7923.field_41178.method_10223(id);
        if (item == null || item == class_1802.field_8162) return field_8037;
        class_1799 stack = new class_1799(item, in.method_10550("Count"));
        if (in.method_10573("tag", 10)) stack.nbt = in.method_10562("tag").method_10553();
        return stack;
    }

    // --- damage --------------------------------------------------------------------------------

    public boolean method_7963() { return !method_7960() && method_7909().method_7846(); }

    public boolean method_7986() { return method_7963() && method_7919() > 0; }

    public int method_7919() { return nbt == null ? 0 : nbt.method_10550("Damage"); }

    public void method_7974(int damage) { method_7948().method_10569("Damage", Math.max(0, damage)); }

    public int method_7936() { return method_7909().method_7841(); }

    /** Adds damage; when the stack breaks it shrinks by one and {@code onBreak} runs. */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> onBreak) {
        if (!method_7963() || amount <= 0) return;
        if (entity instanceof class_1657 player && player.method_7337()) return;
        // Each point of amount is added here with no Unbreaking roll and no server-only check; the
        // game lets Unbreaking cancel points, changes damage only on the server, and counts a
        // broken item in the player's statistics.
        int damage = method_7919() + amount;
        method_7974(damage);
        if (damage >= method_7936()) {
            onBreak.accept(entity);
            method_7934(1);
            method_7974(0);
        }
    }

    // --- enchantments, name --------------------------------------------------------------------

    public class_2499 method_7921() {
        return nbt != null ? nbt.method_10554("Enchantments", 10) : new class_2499();
    }

    public boolean method_7942() { return nbt != null && nbt.method_10573("Enchantments", 9) && !method_7921().isEmpty(); }

    public void method_7978(class_1887 enchantment, int level) {
        class_2487 root = method_7948();
        if (!root.method_10573("Enchantments", 9)) root.method_10566("Enchantments", new class_2499());
        class_2499 list = root.method_10554("Enchantments", 10);
        list.add(class_1890.method_37426(class_7923.field_41176.method_10221(enchantment), level));
    }

    public boolean method_7958() { return method_7909().method_7958(this); }

    public class_2561 method_7964() {
        class_2487 display = method_7941("display");
        // The stored Name is shown as literal text here; the game parses it as JSON text.
        if (display != null && display.method_10573("Name", 8)) return class_2561.method_43470(display.method_10558("Name"));
        return method_7909().method_7864(this);
    }

    public boolean method_7938() {
        class_2487 display = method_7941("display");
        return display != null && display.method_10573("Name", 8);
    }

    public class_1799 method_7977(class_2561 name) {
        class_2487 display = method_7911("display");
        // The name is written as its plain string here, where the game stores it as JSON text.
        if (name == null) display.method_10551("Name");
        else display.method_10582("Name", name.getString());
        return this;
    }

    /** Tooltip data (bundle contents and the like): none here. */
    public Optional<?> method_32347() { return Optional.empty(); }

    public void method_7979(class_1309 target, class_1657 attacker) {
        method_7909().method_7873(this, target, attacker);
    }

    // --- comparisons -----------------------------------------------------------------------------

    /** Same item, count and NBT. */
    public static boolean method_7973(class_1799 a, class_1799 b) {
        if (a.method_7960() && b.method_7960()) return true;
        return a.method_7947() == b.method_7947() && method_31577(a, b);
    }

    /** Same item only. */
    public static boolean method_7984(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909(); }

    /** Same item and NBT (count ignored). */
    public static boolean method_31577(class_1799 a, class_1799 b) {
        if (a.method_7909() != b.method_7909()) return false;
        if (a.method_7960() && b.method_7960()) return true;
        return Objects.equals(a.nbt, b.nbt);
    }

    public String toString() { return method_7947() + " " + method_7909(); }
}
