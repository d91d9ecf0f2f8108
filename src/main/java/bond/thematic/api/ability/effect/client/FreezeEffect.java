/*
 * Registers a HUD callback that draws a freeze overlay in first-person view while the local player
 * has the FROZEN status effect. It looks up the baked GeckoLib freeze model each frame, takes its
 * armorBody bone, and renders that bone through AzureHelper.renderRecursively. The player's
 * ThematicArmor serves as the animatable, and drawing uses a render layer built from
 * FREEZE_TEXTURE.
 */
package bond.thematic.api.ability.effect.client;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.ThematicHelper;

import java.util.Optional;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_746;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.util.RenderUtils;

public class FreezeEffect {

    private static final class_2960 FREEZE_MODEL = class_2960.method_43902("thematic", "geo/item/freeze.geo.json");
    private static final class_2960 FREEZE_TEXTURE = class_2960.method_43902("thematic", "textures/armor/freeze.png");
    /**
     * Built once when the class loads and reused every frame.
     */
    private static final class_1921 FREEZE_RENDER_LAYER = class_1921.method_23592(FREEZE_TEXTURE,true);

    /**
     * Each call adds another HUD listener, so this is meant to be called once.
     */
    public static void registerEvents() {
        HudRenderCallback.EVENT.register((matrixStack, tickDelta) -> {
            // Only render in first-person view
            if (class_310.method_1551().field_1690.method_31044().method_31034()) {
                class_746 player = class_310.method_1551().field_1724;
                ThematicArmor armor = ThematicHelper.getArmor(player);
                if (player != null && player.method_6059(ThematicStatusEffects.FROZEN)) {
                    class_4597 vertexConsumerProvider = class_310.method_1551().method_22940().method_23001();
                    BakedGeoModel geoModel = GeckoLibCache.getBakedModels().get(FREEZE_MODEL);
                    Optional<GeoBone> beam = geoModel.getBone("armorBody");
                    // A model without an armorBody bone skips the overlay for that frame.
                    if (beam.isEmpty())
                        return;
                    class_1921 renderLayer = FREEZE_RENDER_LAYER;
                    // The push here pairs with the pop below, so the 6x scale and offset do not
                    // leak into later HUD drawing.
                    matrixStack.method_51448().method_22903();
                    matrixStack.method_51448().method_22905(6f, 6f, 6f);
                    matrixStack.method_51448().method_22904(0.0, -1.675, 1.0);
                    // The current GeckoLib tick drives animation time; light is
                    // class_4608.field_21444 and colour and alpha are all 1.
                    AzureHelper.renderRecursively(matrixStack.method_51448(), armor, beam.get(), renderLayer, vertexConsumerProvider, vertexConsumerProvider.getBuffer(renderLayer), true, (float) RenderUtils.getCurrentTick(), 0, class_4608.field_21444, 1, 1, 1, 1);
                    matrixStack.method_51448().method_22904(0.0, 1.675, -1.0);
                    matrixStack.method_51448().method_22909();
                }
            }
        });
    }
}
