/*
 * GeckoLib-drawn projectile with no behaviour of its own. Flight and hits are left to the mod's
 * persistent projectile base. registerControllers adds no controllers, so the model never plays an
 * animation. The one instance cache is made per entity and handed back each time GeckoLib asks for
 * it.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1799;
import net.minecraft.class_1937;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A thrown chain, drawn from the "chain_throw" assets. Nothing in the mod throws one; it flies and
 * lands like a plain projectile.
 */
public class ChainThrowEntity extends ThematicPersistentProjectileEntity implements GeoEntity {
    /**
     * Created once per entity with the entity itself as owner; GeckoLib keeps its per-instance
     * animation state here, so a new cache on each call would lose that state.
     */
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    public ChainThrowEntity(class_1937 world) {
        super(ThematicEntities.CHAIN_THROWN_ENTITY_TYPE, world);
    }

    @Override
    protected class_1799 method_7445() {
        // The item form is an empty stack, so the projectile carries no item of its own.
        return class_1799.field_8037;
    }

    /**
     * Left empty on purpose in effect: with no controllers the model stays in its default pose.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animatableInstanceCache;
    }
}
