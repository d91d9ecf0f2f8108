/*
 * Reuses the criminal variant model under the name "criminal". While the entity is aiming a gun,
 * it points the head along the entity's look direction and raises both arms by the same pitch.
 * These rotations are applied after the parent's animation step, so they override or add to
 * whatever the animations set this frame.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.living.criminal.AbstractGunCriminalEntity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.data.EntityModelData;

public class GunCriminalEntityModel extends CriminalVariantEntityModel<AbstractGunCriminalEntity> {

    public GunCriminalEntityModel() {
        super("criminal"); // 复用原有的 criminal 模型逻辑
    }

    @Override
    public void setCustomAnimations(AbstractGunCriminalEntity animatable, long instanceId, AnimationState<AbstractGunCriminalEntity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);

        // When the entity is not aiming, bones keep exactly what the parent step produced.
        if (!animatable.isAimingGun()) {
            return;
        }

        EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
        // [DEFENSE] Null check for GeckoLib entity model data
        if (entityData == null) {
            return;
        }

        // Converts degrees to radians, so a 30° pitch gives about 0.524. Any magnitude below 1e-4,
        // small negatives included, becomes exactly +1e-4, so the value written is never zero.
        float pitchRad = entityData.headPitch() * ((float) Math.PI / 180F);
        if (Math.abs(pitchRad) < 1e-4F) {
            pitchRad = 1e-4F;
        }

        float headYawRad = entityData.netHeadYaw() * ((float) Math.PI / 180F);
        if (Math.abs(headYawRad) < 1e-4F) {
            headYawRad = 1e-4F;
        }

        // The head rotation is set outright, replacing the animated value, and roll is cleared.
        CoreGeoBone head = this.getAnimationProcessor().getBone("bipedHead");
        if (head != null) {
            head.setRotX(pitchRad);
            head.setRotY(headYawRad);
            head.setRotZ(0F);
        }

        // The arms get the pitch added on top of their animated rotation rather than replacing it.
        this.addToBoneRot("bipedRightArm", pitchRad, 0F, 0F);
        this.addToBoneRot("bipedLeftArm", pitchRad, 0F, 0F);
    }

    /**
     * Adds the given radian offsets to a bone's current rotation, and silently skips a bone that
     * is not found.
     */
    private void addToBoneRot(String boneName, float dX, float dY, float dZ) {
        CoreGeoBone bone = this.getAnimationProcessor().getBone(boneName);
        // [DEFENSE] Null check for GeckoLib bone lookup
        if (bone == null) {
            return;
        }
        bone.setRotX(bone.getRotX() + dX);
        bone.setRotY(bone.getRotY() + dY);
        bone.setRotZ(bone.getRotZ() + dZ);
    }
}
