/*
 * Block entity for the Ghostbusters prop with no stored data; the block's factory makes it from
 * position and state under GHOSTBUSTERS_ENTITY, and GeckoLib's renderer fetches its animation
 * cache through getAnimatableInstanceCache.
 */
package bond.thematic.mod.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The Ghostbusters prop, drawn through GeckoLib. It registers no animation controllers, so the model renders without animations.
 */
public class BlockEntityGhostbusters extends class_2586 implements GeoBlockEntity {

    /**
     * Created once with this entity as owner and returned unchanged on every call, so GeckoLib
     * keeps the prop's animation state together.
     */
    protected final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    public BlockEntityGhostbusters(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.GHOSTBUSTERS_ENTITY, pos, state);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animatableInstanceCache;
    }
}
