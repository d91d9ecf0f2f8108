package bond.thematic.mod.block;

import bond.thematic.api.util.ThematicHelper;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1263;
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
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Furniture block with a horizontal facing and a block entity made by the given factory. Using it
 * opens the block entity's screen when the entity has one, and an entity that holds items drops
 * them when the block is removed. A ticker, when given, runs on the server only.
 */
public class BlockFurniture extends class_2237 implements class_2343 {

    /**
     * Horizontal only, so the block never points up or down; placement sets it.
     */
    public static final class_2753 FACING = class_2741.field_12481;

    /**
     * Called once for every placed block; what it makes decides whether using the block opens a
     * screen and whether removal drops items.
     */
    private final FabricBlockEntityTypeBuilder.Factory<? extends class_2586> factory;
    /**
     * Null means the block entity never ticks.
     */
    @Nullable
    private final class_5558<class_2586> ticker;

    public BlockFurniture(class_4970.class_2251 settings, FabricBlockEntityTypeBuilder.Factory<? extends class_2586> factory) {
        this(settings, factory, null);
    }

    public BlockFurniture(class_4970.class_2251 settings, FabricBlockEntityTypeBuilder.Factory<? extends class_2586> factory, @Nullable class_5558<class_2586> ticker) {
        super(settings);
        this.factory = factory;
        this.ticker = ticker;
    }

    /**
     * Registers FACING; without it, setting FACING on placement fails.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // Turned twice from the player's facing, so the front faces the player.
        return method_9564().method_11657(FACING, context.method_8042().method_10170().method_10170());
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return factory.create(pos, state);
    }

    /**
     * The class_2237 default draws no model; field_11456 draws the block's own model.
     */
    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11456;
    }

    /**
     * Null on the client and when no ticker was given.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The ticker is only ever handed this block's own entity, whatever T stands for.
        return world.field_9236 || ticker == null ? null : (class_5558<T>) ticker;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_3908 screenHandlerFactory = state.method_26196(world, pos);
        // Entities that give no screen return field_5811, so the held item can be used instead.
        if (screenHandlerFactory == null) return class_1269.field_5811;
        // The screen opens on the server; the client only reports success so the hand swings.
        if (!world.field_9236 && ThematicHelper.canGrief(player, pos, false)) {
            // When canGrief refuses, no screen opens, but the use still counts as handled.
            player.method_17355(screenHandlerFactory);
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Contents drop only when the block itself goes, not when its facing changes.
        if (!state.method_27852(newState.method_26204())) {
            // Any entity holding items spills them; method_8455 then lets comparators see the
            // change.
            if (world.method_8321(pos) instanceof class_1263 inventory) {
                class_1264.method_5451(world, pos, inventory);
                world.method_8455(pos, this);
            }
            // Runs after the drop, since the super call removes the block entity.
            super.method_9536(state, world, pos, newState, moved);
        }
    }
}
