/*
 * A Geckolib armor renderer that builds its model from the given armor id. It always draws with
 * the gifts texture layer, whatever texture is passed in, and gives the same visibility call for
 * every slot.
 */
package bond.thematic.mod.abilities.client;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorModel;

import net.minecraft.class_1304;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;
import net.minecraft.class_572;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class GiftRenderer extends GeoArmorRenderer<ThematicArmor> {

    public GiftRenderer(class_2960 armor) {
        super(new ThematicArmorModel(armor));
    }

    @Override
    protected void applyBaseTransformations(class_572<?> baseModel) {
        super.applyBaseTransformations(baseModel);

    }
    private static final class_2960 GIFTS_TEX = class_2960.method_43902("thematic", "textures/armor/gifts.png");
    /**
     * Built once; getRenderType returns it for every call, ignoring the animatable, texture,
     * buffer source and partial tick.
     */
    private static final class_1921 GIFTS_LAYER = class_1921.method_23592(GIFTS_TEX, true);

    @Override
    public class_1921 getRenderType(ThematicArmor animatable, class_2960 texture,
                                     @Nullable class_4597 bufferSource, float partialTick) {
        return GIFTS_LAYER;
    }

    public void applyBoneVisibilityBySlot(class_1304 currentSlot) {
        // The slot is ignored, so the same call with true runs whichever slot is being drawn.
        method_2805(true);
    }
}
