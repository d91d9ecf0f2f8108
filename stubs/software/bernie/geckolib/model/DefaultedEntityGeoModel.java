// Stand-in for GeckoLib's DefaultedEntityGeoModel: entity resources under the "entity" folders; optionally turns the
// "head" bone with the entity's head yaw and pitch.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.data.EntityModelData;

public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends DefaultedGeoModel<T> {
    private final boolean turnsHead;

    public DefaultedEntityGeoModel(class_2960 assetSubpath) {
        this(assetSubpath, false);
    }

    public DefaultedEntityGeoModel(class_2960 assetSubpath, boolean turnsHead) {
        super(assetSubpath);
        this.turnsHead = turnsHead;
    }

    @Override
    protected String subtype() {
        return "entity";
    }

    @Override
    public DefaultedEntityGeoModel<T> withAltTexture(class_2960 altPath) {
        return (DefaultedEntityGeoModel<T>) super.withAltTexture(altPath);
    }

    @Override
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        if (!turnsHead) {
            return;
        }
        CoreGeoBone head = getAnimationProcessor().getBone("head");
        EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
        if (head != null && entityData != null) {
            head.setRotX(entityData.headPitch() * ((float) Math.PI / 180f));
            head.setRotY(entityData.netHeadYaw() * ((float) Math.PI / 180f));
        }
    }
}
