/*
 * Declares a workbench block whose only state is a horizontal facing. It is drawn with its regular
 * model and backed by a BlockEntityStarkWorkbench created for each position. Placement sets the
 * facing, and the outline query maps that facing to one of two wide shapes built once when the
 * class loads.
 */
package bond.thematic.mod.block;

import bond.thematic.mod.block.entity.BlockEntityStarkWorkbench;

import javax.annotation.Nullable;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2464;
import net.minecraft.class_247;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class BlockStarkWorkbench extends class_2237 implements class_2343 {

    public static final class_2753 FACING = class_2741.field_12481;

    /**
     * For north and south: an OR union of the boxes x -5..8 and x 8..21. This gives a 26-pixel
     * span that reaches 5 pixels past the block on both its east and west sides, at full height
     * and depth.
     */
    private static final class_265 SHAPE_N = class_259.method_1072(method_9541(8.0D, 0.0D, 0.0D, 21.0D, 16.0D, 16.0D),
            method_9541(-5.0D, 0.0D, 0.0D, 8.0D, 16.0D, 16.0D),
            class_247.field_1366);

    /**
     * East/west counterpart, with the same 26-pixel span laid along z.
     */
    private static final class_265 SHAPE_E = class_259.method_1072(method_9541(0.0D, 0.0D, -5.0D, 16.0D, 16.0D, 8.0D),
            method_9541(0.0D, 0.0D, 8.0D, 16.0D, 16.0D, 21.0D),
            class_247.field_1366);

    public BlockStarkWorkbench(class_4970.class_2251 fabricBlockSettings) {
        super(fabricBlockSettings.method_22488());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // Turning the player's facing clockwise twice reverses it, so the bench faces the player
        // who placed it.
        return method_9564().method_11657(FACING, context.method_8042().method_10170().method_10170());
    }

    public class_2464 method_9604(class_2680 state) {
        // Without this override the block-entity base type renders nothing.
        return class_2464.field_11456;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        switch (state.method_11654(FACING)) {
            case field_11034:
            case field_11039:
                return SHAPE_E;
            case field_11043:
            case field_11035:
            default:
                return SHAPE_N;
        }
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new BlockEntityStarkWorkbench(pos, state);
    }

}
