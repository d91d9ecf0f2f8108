// Stand-in for Minecraft's ItemGroups (class_7706): the keys of the vanilla creative tabs the mod adds to.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_40197 = key("functional_blocks");
    public static final class_5321<class_1761> field_41063 = key("redstone_blocks");
    public static final class_5321<class_1761> field_40205 = key("spawn_eggs");

    private static class_5321<class_1761> key(String id) {
        return class_5321.method_29179(class_7923.field_44687.method_30517(), class_2960.method_43902("minecraft", id));
    }
}
