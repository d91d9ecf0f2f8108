/*
 * Gives the block a GeckoLib-animated block entity that holds nothing but its animation instance
 * cache. No controllers are registered, so any animation has to come from outside this class.
 */
package bond.thematic.mod.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BlockEntityMjolnirBlock extends class_2586 implements GeoBlockEntity {

    protected final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    public BlockEntityMjolnirBlock(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.MJOLNIR_BLOCK_ENTITY, pos, state);
    }

    /**
     * Intentionally registers nothing. Add a controller here to drive animations from code.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar animatableManager) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animatableInstanceCache;
    }
}
