// Stand-in for GeckoLib's GeckoLibCache: the baked animations and models by resource id.
// No asset reload runs here, so the maps hold whatever has been put into them.
package software.bernie.geckolib.cache;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.loading.object.BakedAnimations;

public final class GeckoLibCache {
    private static final Map<class_2960, BakedAnimations> ANIMATIONS = new HashMap<>();
    private static final Map<class_2960, BakedGeoModel> MODELS = new HashMap<>();

    private GeckoLibCache() {
    }

    public static Map<class_2960, BakedAnimations> getBakedAnimations() {
        return ANIMATIONS;
    }

    public static Map<class_2960, BakedGeoModel> getBakedModels() {
        return MODELS;
    }
}
