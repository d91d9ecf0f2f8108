/*
 * Chooses one of two scientist appearances from a value stored on the entity. A type of 1 selects
 * the silas_stone geometry and texture, and any other value selects star_labs. The model and
 * texture read the same value, so they stay paired. Animations come from the constructor name's
 * default path plus two fallback files: the shared entity file and the armor base file.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.living.ScientistEntity;

import java.util.Objects;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class ScientistEntityModel extends DefaultedEntityGeoModel<ScientistEntity> {

    private static final class_2960 SILAS_STONE_TEX = new class_2960("thematic", "textures/entity/silas_stone.png");
    private static final class_2960 STAR_LABS_TEX = new class_2960("thematic", "textures/entity/star_labs.png");
    private static final class_2960 SILAS_STONE_MOD = new class_2960("thematic", "geo/entity/silas_stone.geo.json");
    private static final class_2960 STAR_LABS_MOD = new class_2960("thematic", "geo/entity/star_labs.geo.json");

    /**
     * This shared array is returned directly by getIdentifiers and the fallback method, so callers
     * must not modify it.
     */
    private static final class_2960[] ANIMATIONS = new class_2960[] {
            Objects.requireNonNull(class_2960.method_43902("thematic", "animations/entity/entities.animation.json")),
            Objects.requireNonNull(class_2960.method_43902("thematic", "animations/armor/base.animation.json"))
    };

    public ScientistEntityModel(String name) {
        super(new class_2960("thematic", name), true);
    }

    @NotNull
    public static class_2960[] getIdentifiers() {
        return ANIMATIONS;
    }

    @Override
    public class_2960 getTextureResource(ScientistEntity animatable) {
        // For example, type 1 gives silas_stone.png, while 0, 2 or any other value gives
        // star_labs.png.
        int type = animatable.method_5841().method_12789(ScientistEntity.TYPE);
        if (type == 1) return SILAS_STONE_TEX;
        return STAR_LABS_TEX;
    }

    @Override
    public class_2960 getModelResource(ScientistEntity animatable) {
        int type = animatable.method_5841().method_12789(ScientistEntity.TYPE);
        if (type == 1) return SILAS_STONE_MOD;
        return STAR_LABS_MOD;
    }

    @Override
    public class_1921 getRenderType(ScientistEntity animatable, class_2960 texture) {
        // The render type is built from the type-selected texture, not the texture argument.
        return class_1921.method_23580(getTextureResource(animatable));
    }

    @Override
    public void setCustomAnimations(ScientistEntity animatable, long instanceId, AnimationState<ScientistEntity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
    }

    @Override
    public class_2960[] getAnimationResourceFallbacks(ScientistEntity animatable) {
        return getIdentifiers();
    }
}
