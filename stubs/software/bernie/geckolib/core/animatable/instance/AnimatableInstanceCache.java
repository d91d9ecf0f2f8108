// Stand-in for GeckoLib's AnimatableInstanceCache: the animation managers of one animatable.
// A singleton animatable (an item) gets one manager per instance id; any other animatable has a single manager.
package software.bernie.geckolib.core.animatable.instance;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class AnimatableInstanceCache {
    protected final GeoAnimatable animatable;
    private final Map<Long, AnimatableManager<?>> managers = new HashMap<>();

    public AnimatableInstanceCache(GeoAnimatable animatable) {
        this.animatable = animatable;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends GeoAnimatable> AnimatableManager<T> getManagerForId(long uniqueId) {
        long key = animatable instanceof SingletonGeoAnimatable ? uniqueId : 0L;
        AnimatableManager<?> manager = managers.get(key);
        if (manager == null) {
            manager = new AnimatableManager<>(animatable);
            managers.put(key, manager);
        }
        return (AnimatableManager<T>) manager;
    }
}
