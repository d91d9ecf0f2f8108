/*
 * Renders missiles with the thematic "construct_missile" geometry and animations, but always
 * textures them with vanilla smooth stone whatever the entity's state.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.living.MissileEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

public class MissileModel extends DefaultedEntityGeoModel<MissileEntity> {

    private static final class_2960 SMOOTH_STONE_TEX = class_2960.method_43902("minecraft", "textures/block/smooth_stone.png");

    public MissileModel() {
        super(class_2960.method_43902("thematic", "construct_missile"));
    }

    @Override
    public DefaultedEntityGeoModel<MissileEntity> withAltTexture(class_2960 altPath) {
        return super.withAltTexture(altPath);
    }

    /**
     * Both texture entry points return the same smooth stone texture, so the result matches
     * whichever one the renderer calls.
     */
    @Override
    public class_2960 getTextureResource(MissileEntity animatable, @Nullable GeoRenderer<MissileEntity> renderer) {
        return SMOOTH_STONE_TEX;
    }

    @Override
    public class_2960 getTexture(MissileEntity animatable) {
        return SMOOTH_STONE_TEX;
    }

    @Override
    public class_1921 getRenderType(MissileEntity animatable, class_2960 texture) {
        // Unlike the other models here, this builds the render type from the texture the renderer
        // passes in.
        return class_1921.method_23576(texture);
    }
}
