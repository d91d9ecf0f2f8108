// Stand-in for Minecraft's EntityAttributes (class_5134): the vanilla attributes, registered under their ids.
package net.minecraft;

public class class_5134 {
    public static final class_1320 field_23716 = register("generic.max_health", 20.0);
    public static final class_1320 field_23717 = register("generic.follow_range", 32.0);
    public static final class_1320 field_23718 = register("generic.knockback_resistance", 0.0);
    public static final class_1320 field_23719 = register("generic.movement_speed", 0.7);
    public static final class_1320 field_23721 = register("generic.attack_damage", 2.0);
    public static final class_1320 field_23722 = register("generic.attack_knockback", 0.0);
    public static final class_1320 field_23723 = register("generic.attack_speed", 4.0);
    public static final class_1320 field_23724 = register("generic.armor", 0.0);

    private static class_1320 register(String id, double fallback) {
        // No bounds are set here, unlike Minecraft, which clamps each of these attributes to a
        // minimum and maximum.
        return class_2378.method_10230(class_7923.field_41190, new class_2960(id), new class_1320("attribute.name." + id, fallback));
    }
}
