/*
 * Renders the sentinel through GeckoLib at four times its model size with an extra invulnerability
 * layer, and overlays a beam from a separately baked model. The beam is attached during the bone
 * walk. Each time the children of a bone named rightArmBottom have been drawn and the entity's
 * BEAM animation data is Boolean.TRUE, the beam bone is drawn with its own texture layer. The
 * buffer source is then switched back to the entity's render type.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.api.util.AzureHelper;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.ai.SentinelEntity;
import bond.thematic.mod.entity.model.SentinelModel;

import java.util.Optional;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.util.RenderUtils;

public class SentinelEntityRenderer extends GeoEntityRenderer<SentinelEntity> {

    private static final class_2960 BEAM_MODEL_ID = class_2960.method_43902("thematic", "geo/armor/willpower_beam.geo.json");
    private static final class_1921 BEAM_RENDER_LAYER = class_1921.method_23592(class_2960.method_43902("thematic", "textures/abilities/plasma_beam.png"), true);

    public SentinelEntityRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new SentinelModel());
        this.scaleHeight = 4F;
        this.scaleWidth = 4F;
        addRenderLayer(new SentinelInvulnerableLayer(this));
    }

    @Override
    public void renderChildBones(class_4587 poseStack, SentinelEntity animatable, GeoBone bone, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        super.renderChildBones(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);

        // The name match ignores case, and Boolean.TRUE.equals treats absent or null BEAM data as
        // off.
        if (bone.getName().equalsIgnoreCase("rightArmBottom") && Boolean.TRUE.equals(animatable.getAnimData(ThematicEntities.BEAM))) {
            BakedGeoModel geoModel = GeckoLibCache.getBakedModels().get(BEAM_MODEL_ID);
            Optional<GeoBone> beam = geoModel.getBone("beam");
            if (beam.isPresent()) {
                // Drawn as a re-render with the pose stack as it stands at this point of the bone
                // walk, the GeckoLib current tick as time, and white at full alpha.
                AzureHelper.renderRecursively(poseStack, animatable, beam.get(), BEAM_RENDER_LAYER, bufferSource, bufferSource.getBuffer(BEAM_RENDER_LAYER), true, (float) RenderUtils.getCurrentTick(), 0, class_4608.field_21444, 1f, 1f, 1f, 1f);
            }
            // Asks for the entity's own render type again, so drawing after the beam goes back to
            // that layer instead of the beam's.
            bufferSource.getBuffer(renderType);
        }
    }
}
