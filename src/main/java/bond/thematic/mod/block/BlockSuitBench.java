/*
 * Defines a suit bench block with a facing, an open flag and a numeric index in its state, backed
 * by a BlockEntitySuitBench that owns an inventory. Placement is refused inside the speed force.
 * When a player who may alter that spot uses a closed bench on the server, the screen from the
 * block entity opens. When the bench is replaced by another block, its inventory is spilled into
 * the world. One fixed outline serves every state.
 */
package bond.thematic.mod.block;

import bond.thematic.api.registries.data.player.SpeedForceDimensionManager;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.block.entity.BlockEntitySuitBench;

import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_247;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_3726;
import net.minecraft.class_3908;
import net.minecraft.class_3965;

public class BlockSuitBench extends class_2237 implements class_2343 {

    public static final class_2746 OPEN = class_2741.field_12537;
    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * INDEX accepts 0 to 1024 inclusive, 1025 values, each of which multiplies the number of block
     * states.
     */
    public static final class_2758 INDEX = class_2758.method_11867("index", 0, 1024);

    public BlockSuitBench(FabricBlockSettings fabricBlockSettings) {
        super(fabricBlockSettings.nonOpaque());
        // Default state: facing north, closed, index 0.
        this.method_9590((this.method_9564().method_11657(FACING, class_2350.field_11043).method_11657(OPEN, false).method_11657(INDEX, 0)));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, OPEN, INDEX);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        if(context.method_8036() != null){
            // Returning null cancels placement, so a player in the speed force cannot set the
            // bench down; a placement with no player skips this check.
            if(SpeedForceDimensionManager.isInSpeedForce(context.method_8036())) return null;
        }
        // The facing is the reverse of the player's, so the bench points back at them.
        return method_9564().method_11657(FACING, context.method_8042().method_10170().method_10170());
    }

    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new BlockEntitySuitBench(pos, state);
    }

    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11456;
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // While OPEN is set, the use passes on and no screen opens.
        if (state.method_11654(OPEN)) {
            return class_1269.field_5814;
        } else {
            // Screens open only on the server; the client still returns success, so the hand swing
            // plays.
            if (!world.field_9236) {
                // canGrief with false decides whether this player may act at pos; if not, the use
                // passes instead of opening anything.
                if (!ThematicHelper.canGrief(player, pos, false)) {
                    return class_1269.field_5814;
                }
                class_3908 screenHandlerFactory = state.method_26196(world, pos);
                if (screenHandlerFactory != null) {
                    player.method_17355(screenHandlerFactory);
                }
            }
            return class_1269.field_5812;
        }
    }

    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // This runs only when the block itself changes, not on a state change such as toggling
        // OPEN or INDEX, so the inventory is dropped only when the bench is removed or replaced.
        if (state.method_26204() != newState.method_26204()) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof BlockEntitySuitBench) {
                class_1264.method_17349(world, pos, ((BlockEntitySuitBench)blockEntity).inventory);
                // Nearby comparators are updated after the items have been spilled.
                world.method_8455(pos, this);
            }
            super.method_9536(state, world, pos, newState, moved);
        }
    }

    /**
     * The outline is the OR union of eleven boxes, and repeated boxes add nothing. The union
     * reaches from -16 to 32 in x and z, so it covers the neighbouring cells on all four sides,
     * and from -1.5 to 17.1 in y.
     */
    private static final class_265 CUSTOM_SHAPE = Stream.of(
            method_9541(-14.5, 13, -3.4, 0, 16, 19.4),
            method_9541(-16, 13.0, 0, 0, 16, 16),
            method_9541(-14.5, 13, -3.4, 0, 16, 19.4),
            method_9541(0, 13, 16, 16, 16, 32),
            method_9541(16, 13, -3.4, 30.5, 16, 19.4),
            method_9541(16, 13, 0, 32, 16, 16),
            method_9541(3.0, 5.35, 3.0, 13, 17.1, 13),
            method_9541(0, 13, -16, 16, 16, 0),
            method_9541(16, 13, -3.4, 30.5, 16, 19.4),
            method_9541(0.7, -1.5, -2.9, 15.3, 13.5, 0.35),
            method_9541(0.7, -1.5, -2.9, 15.3, 13.5, 0.35)
            ).reduce((v1, v2) -> {
        return class_259.method_1072(v1, v2, class_247.field_1366);}).get();

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The same shape is returned whatever FACING holds.
        return CUSTOM_SHAPE;
    }
}
