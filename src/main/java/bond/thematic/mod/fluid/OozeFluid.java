/*
 * Defines ooze as a flowable fluid with a still and a flowing variant that differ only in how they
 * report their level. The shared base links both variants, the canister item and OOZE_BLOCK
 * through ThematicFluids and BlockRegistry, and fixes the spread and tick constants. Still always
 * reports level 8, while Flowing keeps its level as a state property that starts at 4.
 */
package bond.thematic.mod.fluid;

import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.mod.item.SuitItems;
import bond.thematic.mod.registries.block.ThematicFluids;

import net.minecraft.class_1792;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2769;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_4538;

import org.jetbrains.annotations.NotNull;

public abstract class OozeFluid extends class_3609 {
    
    /**
     * The overrides below return these constants unchanged, whatever world is passed.
     */
    private static final int FLOW_SPEED = 1;
    private static final int LEVEL_DECREASE_PER_BLOCK = 2;
    private static final int TICK_RATE = 7;
    private static final float BLAST_RESISTANCE = 100f;
    private static final int STILL_LEVEL = 8;
    private static final int DEFAULT_FLOWING_LEVEL = 4;

    @Override
    @NotNull
    public class_3611 method_15751() {
        return ThematicFluids.STILL;
    }

    @Override
    @NotNull
    public class_3611 method_15750() {
        return ThematicFluids.FLOWING;
    }

    @Override
    @NotNull
    public class_1792 method_15774() {
        return SuitItems.FILLED_OOZE_CANISTER;
    }

    @Override
    @NotNull
    protected class_2680 method_15790(@NotNull class_3610 state) {
        // The placed block copies the level that method_15741 computes from the fluid state, so
        // block level and fluid level stay in step.
        return BlockRegistry.OOZE_BLOCK.method_9564()
                .method_11657(class_2404.field_11278, method_15741(state));
    }

    @Override
    protected boolean method_15737(@NotNull class_1937 world) {
        // Returns false for every world.
        return false;
    }

    @Override
    protected void method_15730(@NotNull class_1936 world, @NotNull class_2338 pos, @NotNull class_2680 state) {
        // Drops the replaced block's contents. The block entity is looked up only if the state has
        // one, and null is passed otherwise.
        class_2248.method_9610(state, world, pos, state.method_31709() ? world.method_8321(pos) : null);
    }

    @Override
    protected boolean method_15777(@NotNull class_3610 state, @NotNull class_1922 world, @NotNull class_2338 pos,
                                  @NotNull class_3611 fluid, @NotNull class_2350 direction) {
        // Ooze cannot be replaced by any fluid from any direction.
        return false;
    }

    @Override
    protected int method_15733(@NotNull class_4538 world) {
        return FLOW_SPEED;
    }

    @Override
    protected int method_15739(@NotNull class_4538 world) {
        return LEVEL_DECREASE_PER_BLOCK;
    }

    @Override
    public int method_15789(@NotNull class_4538 world) {
        return TICK_RATE;
    }

    @Override
    protected float method_15784() {
        return BLAST_RESISTANCE;
    }

    @Override
    public boolean method_15780(@NotNull class_3611 fluid) {
        // Each variant matches the other, so still and flowing ooze are treated as one fluid.
        return fluid == ThematicFluids.STILL || fluid == ThematicFluids.FLOWING;
    }
    
    public static class Still extends OozeFluid {
        @Override
        public boolean method_15793(@NotNull class_3610 state) {
            return true;
        }

        @Override
        public int method_15779(@NotNull class_3610 state) {
            return STILL_LEVEL;
        }
    }

    public static class Flowing extends OozeFluid {
        public Flowing() {
            // The default state sets field_15900 to 4. This works only because method_15775 below
            // adds that property to this fluid's states.
            method_15781(
                method_15783().method_11664()
                    .method_11657(field_15900, DEFAULT_FLOWING_LEVEL)
            );
        }

        @Override
        protected void method_15775(@NotNull class_2689.class_2690<class_3611, class_3610> builder) {
            super.method_15775(builder);
            // Without this property, neither the constructor nor method_15779 below would have a
            // level to set or read.
            builder.method_11667(field_15900);
        }

        @Override
        public boolean method_15793(@NotNull class_3610 state) {
            return false;
        }

        @Override
        public int method_15779(@NotNull class_3610 state) {
            // The level comes from the state, unlike the fixed 8 in Still.
            return state.method_11654(field_15900);
        }
    }
}
