// Stand-in for Minecraft's PlayerEntityModel (class_591): a biped model for players.
package net.minecraft;

public class class_591<T extends class_1309> extends class_572<T> {
    public final class_630 field_3484;
    public final class_630 field_3486;
    public final class_630 field_3482;
    public final class_630 field_3479;
    public final class_630 field_3483;

    /**
     * Ignores thinArms, unlike Minecraft, which keeps it for slim-armed rendering.
     */
    public class_591(class_630 root, boolean thinArms) {
        super(root);
        this.field_3484 = root.method_32086("left_sleeve");
        this.field_3486 = root.method_32086("right_sleeve");
        this.field_3482 = root.method_32086("left_pants");
        this.field_3479 = root.method_32086("right_pants");
        this.field_3483 = root.method_32086("jacket");
    }
}
