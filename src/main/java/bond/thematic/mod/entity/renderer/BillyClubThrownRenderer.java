/*
 * Renders the thrown billy club through GeckoLib with an anonymous DefaultedEntityGeoModel whose
 * model, texture and animation are fixed paths under the thematic namespace. Before GeckoLib
 * draws, preRender adds two continuous spin rotations driven by the entity's field_6012 plus the
 * partial tick, then hands control to the parent preRender.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.ThrownBillyClubEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BillyClubThrownRenderer extends GeoEntityRenderer<ThrownBillyClubEntity> {
    
    public BillyClubThrownRenderer(class_5617.class_5618 renderManager) {
        // The three overrides make each resource lookup return the same path for every entity,
        // whatever the entity's state.
        super(renderManager, new DefaultedEntityGeoModel<ThrownBillyClubEntity>(class_2960.method_43902("thematic", "billy_club")){

            @Override
            public class_2960 getModelResource(ThrownBillyClubEntity animatable) {
                return class_2960.method_43902("thematic", "geo/item/billy_club.geo.json");
            }

            @Override
            public class_2960 getTextureResource(ThrownBillyClubEntity animatable) {
                return class_2960.method_43902("thematic", "textures/item/billy_club.png");
            }

            @Override
            public class_2960 getAnimationResource(ThrownBillyClubEntity animatable) {
                return class_2960.method_43902("thematic", "animations/item/billy_club.animation.json");
            }
        });
    }

    @Override
    public void preRender(class_4587 poseStack, ThrownBillyClubEntity animatable, BakedGeoModel model, class_4597 bufferSource, class_4588 buffer,
                          boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Adding partialTick makes the spin advance smoothly between ticks. The Y spin turns 30
        // degrees per tick (one turn every 12 ticks) and the Z spin 15 (one every 24); for
        // example, spin 4.5 gives Y = 135 - 90 = 45 and Z = 67.5 + 270 = 337.5 degrees.
        float spin = animatable.field_6012 + partialTick;
        
        // 1. Rotazione continua attorno all'asse Y, con offset di -90 gradi
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(spin * 30.0F - 90.0F));
        
        // 2. Rotazione continua attorno all'asse Z, con offset di 270 gradi
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(spin * 15.0F + 270.0F));
        
        // The parent is called last so that it runs with both rotations already on poseStack.
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
