// Stand-in for Minecraft's ParticleTypes (class_2398): the vanilla particle types the mod names, registered under their ids.
package net.minecraft;

public class class_2398 {
    public static final class_2396<class_2388> field_11217 = register("block", new class_2396<>(false, class_2388.field_11181) {});
    public static final class_2396<class_2390> field_11212 = register("dust", new class_2396<>(false, class_2390.field_11180) {});

    public static final class_2400 field_11247 = simple("bubble");
    public static final class_2400 field_11204 = simple("cloud");
    public static final class_2400 field_11205 = simple("crit");
    public static final class_2400 field_11209 = simple("damage_indicator");
    public static final class_2400 field_11216 = simple("dragon_breath");
    public static final class_2400 field_11208 = simple("enchanted_hit");
    public static final class_2400 field_11207 = simple("end_rod");
    public static final class_2400 field_11221 = simple("explosion_emitter");
    public static final class_2400 field_11236 = simple("explosion");
    public static final class_2400 field_11240 = simple("flame");
    public static final class_2400 field_11201 = simple("heart");
    public static final class_2400 field_11220 = simple("instant_effect");
    public static final class_2400 field_11230 = simple("item_snowball");
    public static final class_2400 field_11237 = simple("large_smoke");
    public static final class_2400 field_11239 = simple("lava");
    public static final class_2400 field_11203 = simple("poof");
    public static final class_2400 field_11214 = simple("portal");
    public static final class_2400 field_11251 = simple("smoke");
    public static final class_2400 field_11228 = simple("spit");
    public static final class_2400 field_11227 = simple("sweep_attack");
    public static final class_2400 field_27783 = simple("field_27783");
    public static final class_2400 field_11202 = simple("splash");
    public static final class_2400 field_17430 = simple("campfire_cosy_smoke");
    public static final class_2400 field_17431 = simple("campfire_signal_smoke");
    public static final class_2400 field_17909 = simple("flash");
    public static final class_2400 field_22246 = simple("soul_fire_flame");
    public static final class_2400 field_22247 = simple("soul");
    public static final class_2400 field_28013 = simple("snowflake");
    public static final class_2400 field_28479 = simple("glow");
    public static final class_2400 field_29644 = simple("scrape");
    public static final class_2400 field_38908 = simple("sonic_boom");

    /**
     * Every type here is made with alwaysShow false, while Minecraft registers some, such as
     * explosion and explosion_emitter, as always shown.
     */
    private static class_2400 simple(String id) {
        return register(id, new class_2400(false));
    }

    private static <T extends class_2396<?>> T register(String id, T type) {
        return class_2378.method_10230(class_7923.field_41180, new class_2960(id), type);
    }
}
