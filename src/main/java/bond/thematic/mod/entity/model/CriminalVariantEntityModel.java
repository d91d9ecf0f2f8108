/*
 * Supplies GeckoLib with the model, texture and animation resources for criminal entities. Each
 * entity's variant can override the model and the texture. When the variant gives null, the model
 * falls back to paths built from the constructor's variant name. The render type comes from the
 * same texture lookup, so an overridden variant texture is also the one that gets drawn.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.living.criminal.AbstractCriminalEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class CriminalVariantEntityModel<T extends AbstractCriminalEntity> extends DefaultedEntityGeoModel<T> {

    /**
     * These defaults are used only when the variant returns null. For variantName "thug" they are
     * geo/entity/thug.geo.json and textures/entity/thug.png in the thematic namespace.
     */
    private final class_2960 modelId;
    private final class_2960 textureId;
    /**
     * One shared array is handed to every caller and every instance, so it must not be modified.
     */
    private static final class_2960[] ANIMATION_FALLBACKS = new class_2960[]{
        new class_2960("thematic", "animations/entity/entities.animation.json")
    };

    public CriminalVariantEntityModel(String variantName) {
        super(new class_2960("thematic", variantName), true);
        this.modelId = new class_2960("thematic", "geo/entity/" + variantName + ".geo.json");
        this.textureId = new class_2960("thematic", "textures/entity/" + variantName + ".png");
    }

    @Override
    public class_1921 getRenderType(T animatable, class_2960 texture) {
        // The texture argument is ignored, and the texture is looked up again so that a variant
        // override applies here too.
        return class_1921.method_23580(getTextureResource(animatable));
    }

    @Override
    public class_2960 getModelResource(T animatable) {
        // getVariant() is called twice, so it must return the same variant both times for the null
        // check to cover the value returned.
        if (animatable.getVariant().model() != null) {
            return animatable.getVariant().model();
        }
        return modelId;
    }

    @Override
    public class_2960 getTextureResource(T animatable) {
        if (animatable.getVariant().texture() != null) {
            return animatable.getVariant().texture();
        }
        return textureId;
    }

    @Override
    public class_2960[] getAnimationResourceFallbacks(T animatable) {
        return ANIMATION_FALLBACKS;
    }

    @Override
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
    }
}
