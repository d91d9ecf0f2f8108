/*
 * Draws the lasso as worn GeckoLib armor with the same per-stack texture swap as the item
 * renderer. If the current stack's NBT has a "corpType" string, the model is drawn on a
 * translucent layer for textures/item/<corpType>.png, cached by that string. Otherwise rendering
 * proceeds with the render type and buffer given.
 */
package bond.thematic.mod.item.weapons.client;

import bond.thematic.mod.item.weapons.LassoItem;

import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1304;
import net.minecraft.class_1921;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class LassoRenderer extends GeoArmorRenderer<LassoItem> {

    public LassoRenderer(class_2960 armor) {
        super(new DefaultedItemGeoModel(armor));
    }

    /**
     * For the field_6169 slot, all six body bones are made visible, so the full model is shown
     * from that one slot. No visibility is changed for any other slot.
     */
    protected void applyBoneVisibilityBySlot(class_1304 currentSlot) {
        if(currentSlot == class_1304.field_6169){
            setBoneVisible(this.head, true);
            setBoneVisible(this.body, true);
            setBoneVisible(this.rightArm, true);
            setBoneVisible(this.leftArm, true);
            setBoneVisible(this.rightLeg, true);
            setBoneVisible(this.leftLeg, true);
        }
    }

    /**
     * This cache is separate from the one in LassoItemRenderer, so the same corpType builds its
     * layer once in each renderer.
     */
    private static final ConcurrentHashMap<String, class_1921> CORP_RENDER_CACHE = new ConcurrentHashMap<>();


    @Override
    public void actuallyRender(class_4587 poseStack, LassoItem animatable, BakedGeoModel model, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The stack comes from the armor renderer's current stack, and method_7948 ensures a
        // compound exists before the key test.
        class_2487 nbtCompound = getCurrentStack()
                .method_7948();

        if(nbtCompound.method_10545("corpType")){
            String newTexture = nbtCompound.method_10558("corpType");
            class_1921 corpRenderLayer = CORP_RENDER_CACHE.get(newTexture);

            if(corpRenderLayer == null) {
                // Example: a corpType of "red" resolves to thematic:textures/item/red.png, and
                // later frames reuse the cached layer.
                corpRenderLayer = class_1921.method_23592(class_2960.method_43902("thematic", "textures/item/" + newTexture + ".png"), true);
                CORP_RENDER_CACHE.put(newTexture, corpRenderLayer);
            }

            // A fresh buffer is taken for the swapped layer; passing the original buffer would
            // write vertices into the wrong render type.
            super.actuallyRender(poseStack, animatable, model, corpRenderLayer, bufferSource, bufferSource.getBuffer(corpRenderLayer), isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        } else super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }

}
