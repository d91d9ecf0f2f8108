// Stand-in for Minecraft's StatusEffects (class_1294): the vanilla effects the mod names, plain instances registered under their ids.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5904 = register("speed", class_4081.field_18271);
    public static final class_1291 field_5909 = register("slowness", class_4081.field_18272);
    public static final class_1291 field_5917 = register("haste", class_4081.field_18271);
    public static final class_1291 field_5901 = register("mining_fatigue", class_4081.field_18272);
    public static final class_1291 field_5910 = register("strength", class_4081.field_18271);
    public static final class_1291 field_5921 = register("instant_damage", class_4081.field_18272);
    public static final class_1291 field_5913 = register("jump_boost", class_4081.field_18271);
    public static final class_1291 field_5916 = register("nausea", class_4081.field_18272);
    public static final class_1291 field_5924 = register("regeneration", class_4081.field_18271);
    public static final class_1291 field_5907 = register("resistance", class_4081.field_18271);
    public static final class_1291 field_5918 = register("fire_resistance", class_4081.field_18271);
    public static final class_1291 field_5923 = register("water_breathing", class_4081.field_18271);
    public static final class_1291 field_5905 = register("invisibility", class_4081.field_18271);
    public static final class_1291 field_5919 = register("blindness", class_4081.field_18272);
    public static final class_1291 field_5925 = register("night_vision", class_4081.field_18271);
    public static final class_1291 field_5911 = register("weakness", class_4081.field_18272);
    public static final class_1291 field_5899 = register("poison", class_4081.field_18272);
    public static final class_1291 field_5920 = register("wither", class_4081.field_18272);
    public static final class_1291 field_5898 = register("absorption", class_4081.field_18271);
    public static final class_1291 field_5922 = register("saturation", class_4081.field_18271);
    public static final class_1291 field_5912 = register("glowing", class_4081.field_18273);
    public static final class_1291 field_5902 = register("levitation", class_4081.field_18272);
    public static final class_1291 field_5926 = register("luck", class_4081.field_18271);
    public static final class_1291 field_5906 = register("slow_falling", class_4081.field_18271);
    public static final class_1291 field_5900 = register("dolphins_grace", class_4081.field_18271);
    public static final class_1291 field_18980 = register("hero_of_the_village", class_4081.field_18271);
    public static final class_1291 field_38092 = register("darkness", class_4081.field_18272);

    /** Colours are only drawn, so every vanilla effect gets 0. */
    private static class_1291 register(String id, class_4081 category) {
        // Every effect here is a bare class_1291 with colour 0 and no attribute modifiers.
        // Minecraft differs: speed, strength and others carry modifiers, and instant damage and
        // saturation use an instant-effect subclass.
        return class_2378.method_10230(class_7923.field_41174, new class_2960(id), new class_1291(category, 0));
    }
}
