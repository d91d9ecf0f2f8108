/*
 * Renders the manhunter with GeckoLib's defaulted thematic "manhunter" paths and head turning
 * enabled. Its animations come from a manhunter-specific file, with the shared entity animation
 * file as a fallback.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.living.ManhunterEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class ManhunterModel extends DefaultedEntityGeoModel<ManhunterEntity> {

    /**
     * The manhunter file is listed before the shared entities file. The same array is returned to
     * every caller and must not be modified.
     */
    private static final class_2960[] ANIMATIONS = new class_2960[] {
            new class_2960("thematic", "animations/entity/manhunter.animation.json"),
            new class_2960("thematic", "animations/entity/entities.animation.json")
    };

    public ManhunterModel() {
        super(new class_2960("thematic", "manhunter"), true);
    }

    @Override
    public class_1921 getRenderType(ManhunterEntity animatable, class_2960 texture) {
        // Uses the texture from getTextureResource rather than the one passed in.
        return class_1921.method_23580(getTextureResource(animatable));
    }

    @Override
    public void setCustomAnimations(ManhunterEntity animatable, long instanceId, AnimationState<ManhunterEntity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
    }

    @Override
    public class_2960[] getAnimationResourceFallbacks(ManhunterEntity animatable) {
        return ANIMATIONS;
    }
}
