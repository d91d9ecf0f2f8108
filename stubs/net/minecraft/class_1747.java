// Stand-in for Minecraft's BlockItem (class_1747): the item that places a block.
package net.minecraft;

/**
 * Placement here sets the state with flag 11, copies any block entity data and uses one item.
 * Unlike Minecraft, it plays no sound, calls no placed-block hook and does not check the new state
 * against entities in the way.
 */
public class class_1747 extends class_1792 {
    private final class_2248 field_8026;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.field_8026 = block;
        class_2248.BLOCK_ITEMS.put(block, this);
    }

    public class_2248 method_7711() { return field_8026; }

    public String method_7876() { return field_8026.method_9539(); }

    public class_1269 method_7884(class_1838 context) { return method_7712(new class_1750(context)); }

    /** Places the block: checks the spot, sets the state, applies the stack's block entity data, uses one item. */
    public class_1269 method_7712(class_1750 context) {
        if (!context.method_7716()) return class_1269.field_5814;
        class_1750 placement = method_16356(context);
        if (placement == null) return class_1269.field_5814;
        class_2680 state = field_8026.method_9605(placement);
        if (state == null) return class_1269.field_5814;
        class_1937 world = placement.method_8045();
        class_2338 pos = placement.method_8037();
        if (!world.method_8652(pos, state, 11)) return class_1269.field_5814;
        class_1657 player = placement.method_8036();
        class_1799 stack = placement.method_8041();
        method_7710(pos, world, player, stack, world.method_8320(pos));
        if (player == null || !player.method_7337()) stack.method_7934(1);
        return class_1269.field_5812;
    }

    public class_1750 method_16356(class_1750 context) { return context; }

    /** Copies the stack's "BlockEntityTag" into the placed block entity. */
    protected boolean method_7710(class_2338 pos, class_1937 world, class_1657 player, class_1799 stack, class_2680 state) {
        class_2487 tag = method_38072(stack);
        if (tag == null || world.method_8321(pos) == null) return false;
        class_2586 blockEntity = world.method_8321(pos);
        blockEntity.method_11014(tag);
        blockEntity.method_5431();
        return true;
    }

    public static class_2487 method_38072(class_1799 stack) { return stack.method_7941("BlockEntityTag"); }

    public void method_7851(class_1799 stack, class_1937 world, java.util.List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        field_8026.method_9568(stack, world, tooltip, context);
    }
}
