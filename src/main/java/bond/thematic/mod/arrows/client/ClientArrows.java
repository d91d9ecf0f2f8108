package bond.thematic.mod.arrows.client;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.entity.ThematicArrowEntity;
import bond.thematic.api.registries.item.ItemRegistry;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Client side of the trick arrows: every registered arrow type gets a GeckoLib renderer with the
 * arrow's own model (geo/entity/&lt;arrow id&gt;.geo.json, as the bow draws it) and the texture the
 * arrow entity picks from its bow or suit colour.
 */
public class ClientArrows {

    public static void init() {
        // Only arrows ItemRegistry lists at this point get a renderer, so this must run after
        // ThematicArrows has loaded.
        for (ThematicArrow arrow : ItemRegistry.getArrows()) {
            // The id is taken out before the lambda, so each renderer factory keeps its own
            // arrow's id.
            String id = arrow.getThrowableID();
            EntityRendererRegistry.register(arrow.getEntityType(), ctx -> new ArrowRenderer(ctx, id));
        }
    }

    public static class ArrowRenderer extends GeoEntityRenderer<ThematicArrowEntity> {

        public ArrowRenderer(class_5617.class_5618 renderManager, String arrowId) {
            super(renderManager, new DefaultedEntityGeoModel<>(class_2960.method_43902("thematic", arrowId)) {
                @Override
                public class_2960 getTextureResource(ThematicArrowEntity animatable) {
                    // The texture is chosen per entity, not per type, so one renderer covers every
                    // colour.
                    return animatable.getArrowTexture();
                }
            });
        }
    }
}
