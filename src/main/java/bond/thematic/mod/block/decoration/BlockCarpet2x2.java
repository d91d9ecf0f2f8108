/*
 * A decorative one-pixel-high block whose outline covers a two-by-two block area starting at the
 * placed position. Placement stores a horizontal facing, and the outline lookup reads it back to
 * pick which neighbouring quadrant the area spreads into.
 */
package bond.thematic.mod.block.decoration;

import javax.annotation.Nullable;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class BlockCarpet2x2 extends class_2248 {

    /**
     * The only state property; it is registered in the builder below and is the sole input to the
     * shape choice.
     */
    public static final class_2753 FACING = class_2741.field_12481;

    /**
     * Units are sixteenths of a block, so 32 spans two blocks; the north shape covers x and z from
     * 0 to 32, reaching one block toward positive x and positive z.
     */
    private static final class_265 SHAPE_N = class_2248.method_9541(0.0D, 0.0D, 0.0D, 32.0D, 1.0D, 32.0D);
    private static final class_265 SHAPE_E = class_2248.method_9541(-16.0D, 0.0D, 0.0D, 16.0D, 1.0D, 32.0D);
    private static final class_265 SHAPE_S = class_2248.method_9541(-16.0D, 0.0D, -16.0D, 16.0D, 1.0D, 16.0D);
    private static final class_265 SHAPE_W = class_2248.method_9541(0.0D, 0.0D, -16.0D, 32.0D, 1.0D, 16.0D);


    public BlockCarpet2x2(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // Rotating the player's horizontal facing clockwise twice gives its opposite: a player
        // looking north stores south, whose shape runs from -16 to 16 on x and z, toward north and
        // west.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10170().method_10170());
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {

        // Any value without its own case, north included, falls to the default north shape.
        switch (state.method_11654(FACING)) {
            default: return SHAPE_N;
            case field_11035: return SHAPE_S;
            case field_11039: return SHAPE_W;
            case field_11034: return SHAPE_E;

        }
    }

}
