// Stand-in for Minecraft's ItemPlacementContext (class_1750): where a block item would put its block.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placementPos;
    protected boolean field_7904;

    public class_1750(class_1838 context) {
        this(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.method_30344());
    }

    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        // The clicked block is replaced when it allows it (air, water, grass); else the block goes on the clicked face.
        class_2680 clicked = world.method_8320(hit.method_17777());
        // Unlike Minecraft, the held item has no say here.
        this.field_7904 = clicked.method_26215() || clicked.method_45474();
        this.placementPos = field_7904 ? hit.method_17777() : hit.method_17777().method_10093(hit.method_17780());
    }

    public class_2338 method_8037() { return placementPos; }

    public boolean method_7716() {
        class_2680 there = method_8045().method_8320(placementPos);
        return field_7904 || there.method_26215() || there.method_45474();
    }
}
