/*
 * Block side of the alloy smelter. It holds the facing and lit properties, creates the block
 * entity, attaches a ticker that runs only on the server, and opens the screen on use. It also
 * drops the contents when the block is replaced by a different block. All smelting state lives in
 * AlloySmelterBlockEntity, which the block reaches through the world at its position.
 */
package bond.thematic.mod.block;

import bond.thematic.mod.block.entity.AlloySmelterBlockEntity;
import bond.thematic.mod.block.entity.ThematicBlockEntities;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Furnace-like block for AlloySmelterBlockEntity. LIT is set by the entity's tick while fuel
 * burns; settings may give light from it.
 */
public class AlloySmelterBlock extends class_2237 implements class_2343 {

    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 LIT = class_2741.field_12548;

    public AlloySmelterBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state faces class_2350.field_11043 and is unlit; placement later replaces
        // FACING.
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043).method_11657(LIT, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be registered here, or setting them in the constructor's default
        // state would fail.
        builder.method_11667(FACING, LIT);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // Two clockwise turns of the player's horizontal facing give the opposite direction, so a
        // player facing north places a block facing south. LIT keeps its default of false.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10170().method_10170());
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // class_2237's own render type would leave the block unrendered, so the model type is
        // chosen here.
        return class_2464.field_11456;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AlloySmelterBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Smelting runs on the server only; the client learns LIT through the block state.
        return world.field_9236 ? null : method_31618(type, ThematicBlockEntities.ALLOY_SMELTER_BLOCK_ENTITY, AlloySmelterBlockEntity::tick);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The screen opens only on the server, but both sides return success so the use is
        // consumed.
        if (!world.field_9236) {
            class_3908 screenHandlerFactory = state.method_26196(world, pos);
            // If the state yields no screen factory, nothing opens.
            if (screenHandlerFactory != null) {
                player.method_17355(screenHandlerFactory);
            }
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Turning LIT on and off keeps the block, so the contents drop only on a real removal.
        if (!state.method_27852(newState.method_26204())) {
            // Drops the inventory only when a smelter entity is present at the position.
            if (world.method_8321(pos) instanceof AlloySmelterBlockEntity smelter) {
                class_1264.method_5451(world, pos, smelter);
                // Updates the comparator output after the inventory has been emptied.
                world.method_8455(pos, this);
            }
            // The parent's replacement handling runs only in this branch, never for a change of
            // LIT alone.
            super.method_9536(state, world, pos, newState, moved);
        }
    }
}
