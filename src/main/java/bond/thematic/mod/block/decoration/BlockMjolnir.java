/*
 * A small free-standing block backed by a block entity. Placement records a horizontal facing, but
 * the outline ignores it and stays a fixed centred box. A new block entity is created for each
 * placed position.
 */
package bond.thematic.mod.block.decoration;

import bond.thematic.mod.block.entity.BlockEntityMjolnirBlock;

import javax.annotation.Nullable;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class BlockMjolnir extends class_2237 implements class_2343 {

    public static final class_2753 FACING = class_2741.field_12481;

    /**
     * A 10 by 10 pixel footprint centred in the block and 10 pixels high.
     */
    private static final class_265 SHAPE_N = class_2248.method_9541(3.0D, 0.0D, 3.0D, 13.0D, 10.0D, 13.0D);

    public BlockMjolnir(class_4970.class_2251 fabricBlockSettings) {
        // The given settings are marked non-opaque before being passed up.
        super(fabricBlockSettings.method_22488());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // The stored facing is the opposite of the player's horizontal facing, turned clockwise
        // twice.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10170().method_10170());
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // A fixed render type for every state.
        return class_2464.field_11456;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE_N;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each call returns a fresh entity bound to the given position and state.
        return new BlockEntityMjolnirBlock(pos, state);
    }
}
