// Stand-in for GeckoLib's GeoEntity: an animatable entity; its data and triggers go to the entity's own manager.
package software.bernie.geckolib.animatable;

import net.minecraft.class_1297;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.network.SerializableDataTicket;

public interface GeoEntity extends GeoAnimatable {
    default <D> D getAnimData(SerializableDataTicket<D> dataTicket) {
        return entityManager().getData(dataTicket);
    }

    // Real GeckoLib syncs this to tracking clients; client and server share this process, so it is stored directly.
    default <D> void setAnimData(SerializableDataTicket<D> dataTicket, D data) {
        entityManager().setData(dataTicket, data);
    }

    default void triggerAnim(String controllerName, String animName) {
        entityManager().tryTriggerAnimation(controllerName, animName);
    }

    @Override
    default double getTick(Object entity) {
        return ((class_1297) entity).field_6012;
    }

    private AnimatableManager<GeoEntity> entityManager() {
        return getAnimatableInstanceCache().getManagerForId(((class_1297) this).method_5628());
    }
}
