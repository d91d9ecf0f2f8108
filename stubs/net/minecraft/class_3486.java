// Stand-in for Minecraft's FluidTags (class_3486): the fluid tag keys the mod names.
package net.minecraft;

public class class_3486 {
    public static final class_6862<class_3611> field_15517 = of("water");
    public static final class_6862<class_3611> field_15518 = of("lava");

    private static class_6862<class_3611> of(String id) {
        return class_6862.method_40092(class_7923.field_41173.method_30517(), new class_2960(id));
    }
}
