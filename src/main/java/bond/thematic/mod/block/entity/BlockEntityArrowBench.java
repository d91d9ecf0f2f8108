/*
 * Nine-slot block entity for the arrow bench: BlockEntityInventory keeps, saves and syncs the
 * stacks, createMenu wraps them in an ArrowBenchScreenHandler when the block is used, and GeckoLib
 * reads the cache below to draw the model.
 */
package bond.thematic.mod.block.entity;

import bond.thematic.mod.screen.handler.ArrowBenchScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The arrow bench, with one row of slots for arrows. Drawn through GeckoLib without animations.
 */
public class BlockEntityArrowBench extends BlockEntityInventory implements GeoBlockEntity {

    /**
     * One row of nine; the count is fixed when the entity is built, and saved slots past it are
     * skipped on load.
     */
    public static final int SIZE = 9;

    protected final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    public BlockEntityArrowBench(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.ARROW_BENCH_ENTITY, pos, state, SIZE);
    }

    /**
     * The handler gets this entity as its inventory, so items moved in the screen land straight in
     * these slots and each change is sent to clients.
     */
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new ArrowBenchScreenHandler(syncId, playerInventory, this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animatableInstanceCache;
    }
}
