// Stand-in for Minecraft's Enchantments (class_1893): the vanilla enchantments the mod and the helpers name.
package net.minecraft;

/**
 * Only nine vanilla enchantments exist here, with vanilla's ids and maximum levels but no rarity,
 * target or slots.
 */
public class class_1893 {
    public static final class_1887 field_9118 = register("sharpness", new class_1887(5) {
        public float method_8196(int level, class_1310 group) { return 1.0f + (float) Math.max(0, level - 1) * 0.5f; }
    });
    public static final class_1887 field_9121 = register("knockback", new class_1887(2));
    public static final class_1887 field_9124 = register("fire_aspect", new class_1887(2));
    public static final class_1887 field_9115 = register("sweeping", new class_1887(3));
    public static final class_1887 field_9120 = register("loyalty", new class_1887(3));
    public static final class_1887 field_9117 = register("channeling", new class_1887(1));
    public static final class_1887 field_9104 = register("riptide", new class_1887(3));
    public static final class_1887 field_9113 = register("binding_curse", new class_1887(1, true));
    public static final class_1887 field_9109 = register("vanishing_curse", new class_1887(1, true));

    private static class_1887 register(String id, class_1887 enchantment) {
        return class_2378.method_10230(class_7923.field_41176, class_2960.method_43902("minecraft", id), enchantment);
    }
}
