package bond.thematic.api.registries.item.construct;

import net.minecraft.class_1299;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A thrown construct weapon (spear, trident, butcher knife): it flies and sticks like an arrow and
 * is drawn from its construct's item assets. Subclasses decide what a pick-up hands back.
 */
public abstract class EntityConstructThrowable extends class_1665 implements GeoEntity {
    /**
     * This holds the animation state for each entity. No controllers are registered, so the model
     * is never animated.
     */
    private final AnimatableInstanceCache constructCache = GeckoLibUtil.createInstanceCache(this);

    protected EntityConstructThrowable(class_1299<? extends EntityConstructThrowable> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected class_1799 method_7445() {
        // The stack is empty, so picking up a landed throwable gives nothing unless a subclass
        // returns its item.
        return class_1799.field_8037;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.constructCache;
    }
}
