// Stand-in for Minecraft's BlockTags (class_3481): the block tag keys the mod names.
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_29193 = of("coal_ores");
    public static final class_6862<class_2248> field_28988 = of("iron_ores");
    public static final class_6862<class_2248> field_23062 = of("gold_ores");
    public static final class_6862<class_2248> field_28990 = of("redstone_ores");
    public static final class_6862<class_2248> field_28989 = of("diamond_ores");
    public static final class_6862<class_2248> field_29194 = of("emerald_ores");
    public static final class_6862<class_2248> field_28991 = of("lapis_ores");
    public static final class_6862<class_2248> field_29195 = of("copper_ores");
    public static final class_6862<class_2248> field_25806 = of("base_stone_overworld");
    public static final class_6862<class_2248> field_28992 = of("stone_ore_replaceables");
    public static final class_6862<class_2248> field_28993 = of("deepslate_ore_replaceables");
    public static final class_6862<class_2248> field_33713 = of("mineable/axe");
    public static final class_6862<class_2248> field_33717 = of("needs_diamond_tool");
    public static final class_6862<class_2248> field_33718 = of("needs_iron_tool");
    public static final class_6862<class_2248> field_33719 = of("needs_stone_tool");

    private static class_6862<class_2248> of(String id) {
        return class_6862.method_40092(class_7923.field_41175.method_30517(), new class_2960(id));
    }
}
