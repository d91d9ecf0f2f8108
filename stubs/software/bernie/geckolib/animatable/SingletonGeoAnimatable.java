// Stand-in for GeckoLib's SingletonGeoAnimatable: one object (an item) animated per instance id, each id with its own manager.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.class_1297;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.util.RenderUtils;

public interface SingletonGeoAnimatable extends GeoAnimatable {
    // Real GeckoLib registers the animatable for network sync; triggers here run in-process, so there is nothing to record.
    static void registerSyncedAnimatable(GeoAnimatable animatable) {
    }

    // The related entity only chooses the receiving clients in real GeckoLib; here the trigger applies directly.
    default void triggerAnim(class_1297 relatedEntity, long instanceId, String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(instanceId).tryTriggerAnimation(controllerName, animName);
    }

    default void stopTriggeredAnim(class_1297 relatedEntity, long instanceId, String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(instanceId).stopTriggeredAnimation(controllerName, animName);
    }

    default void createRenderer(Consumer<Object> consumer) {
    }

    Supplier<Object> getRenderProvider();

    @Override
    default double getTick(Object object) {
        return RenderUtils.getCurrentTick();
    }
}
