/*
 * Renders the sentinel with its own animation file, backed by the shared entity animations. While
 * no beam is active, it turns the head to follow the entity's look. This head turning is done by
 * hand on the bipedHead bone rather than through the parent's animation hook.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.ai.SentinelEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class SentinelModel extends DefaultedEntityGeoModel<SentinelEntity> {

    /**
     * The sentinel-specific file is consulted before the shared entity file, and the same array
     * goes to every caller.
     */
    private static final class_2960[] ANIMATIONS = new class_2960[] {
            new class_2960("thematic", "animations/entity/sentinel.animation.json"),
            new class_2960("thematic", "animations/entity/entities.animation.json")
    };

    public SentinelModel() {
        super(new class_2960("thematic", "sentinel"), true);
    }

    @Override
    public class_1921 getRenderType(SentinelEntity animatable, class_2960 texture) {
        return class_1921.method_23580(getTextureResource(animatable));
    }

    @Override
    public void setCustomAnimations(SentinelEntity animatable, long instanceId, AnimationState<SentinelEntity> animationState) {
        // The parent implementation is not called, so this is the only custom rotation applied.
        CoreGeoBone head = this.getAnimationProcessor().getBone("bipedHead");

        if (head != null) {
            // Null and FALSE beam data both count as no beam; only TRUE leaves the head as the
            // animation set it.
            if (animatable.getAnimData(ThematicEntities.BEAM) == null || Boolean.FALSE.equals(animatable.getAnimData(ThematicEntities.BEAM))) {
                EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
                // Converts degrees to radians, so a 45° pitch becomes about 0.785. Zero values are
                // written as they are.
                head.setRotX(entityData.headPitch() * ((float) Math.PI / 180F));
                head.setRotY(entityData.netHeadYaw() * ((float) Math.PI / 180F));
            }
        }
    }

    @Override
    public class_2960[] getAnimationResourceFallbacks(SentinelEntity animatable) {
        return ANIMATIONS;
    }
}
