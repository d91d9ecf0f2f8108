// Stand-in for GeckoLib's GeoAnimatable: anything that registers animation controllers and keeps an instance cache.
package software.bernie.geckolib.core.animatable;

import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public interface GeoAnimatable {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    // The current tick of the given object (entity age, render tick, ...), in ticks.
    double getTick(Object object);
}
