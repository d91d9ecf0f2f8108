/*
 * Draws the lasso as a GeckoLib item whose texture can be swapped per stack. When the stack's NBT
 * holds a "corpType" string, that string names a texture under textures/item/ and the model is
 * drawn on a translucent layer for it. Otherwise the default render type and buffer are passed
 * through unchanged.
 */
package bond.thematic.mod.item.weapons.client;

import bond.thematic.mod.item.weapons.LassoItem;

import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1921;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class LassoItemRenderer extends GeoItemRenderer<LassoItem> {

    public LassoItemRenderer(class_2960 armor) {
        super(new DefaultedItemGeoModel(armor));
    }

    /**
     * Static, so one cache is shared by every instance of this renderer. It maps a corpType string
     * to its built render layer.
     */
    private static final ConcurrentHashMap<String, class_1921> CORP_RENDER_CACHE = new ConcurrentHashMap<>();


    @Override
    public void actuallyRender(class_4587 poseStack, LassoItem animatable, BakedGeoModel model, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // method_7948 supplies a compound even for a stack without NBT, so the key check below
        // always has a tag to read.
        class_2487 nbtCompound = getCurrentItemStack().method_7948();

        if(nbtCompound.method_10545("corpType")){
            String newTexture = nbtCompound.method_10558("corpType");
            class_1921 corpRenderLayer = CORP_RENDER_CACHE.get(newTexture);

            if(corpRenderLayer == null) {
                // Built on the first miss only. For example, a corpType of "gold" becomes
                // thematic:textures/item/gold.png.
                corpRenderLayer = class_1921.method_23592(class_2960.method_43902("thematic", "textures/item/" + newTexture + ".png"), true);
                CORP_RENDER_CACHE.put(newTexture, corpRenderLayer);
            }

            // The buffer is fetched afresh for the new layer, because the buffer passed in belongs
            // to the original render type.
            super.actuallyRender(poseStack, animatable, model, corpRenderLayer, bufferSource, bufferSource.getBuffer(corpRenderLayer), isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        } else super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }

}
