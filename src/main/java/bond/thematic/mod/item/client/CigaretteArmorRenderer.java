/*
 * GeckoLib armor renderer for the cigarette item, built on CigArmorModel. It draws every bone, but
 * only for the single slot checked in the visibility hook, and it always binds the fixed
 * constantine armor texture instead of the texture the model would resolve.
 */
package bond.thematic.mod.item.client;

import bond.thematic.mod.item.CigaretteItem;

import net.minecraft.class_1304;
import net.minecraft.class_2960;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class CigaretteArmorRenderer extends GeoArmorRenderer<CigaretteItem> {
    private static final class_2960 TEX = class_2960.method_43902("thematic", "textures/armor/constantine.png");

    public CigaretteArmorRenderer() {
        super(new CigArmorModel());
    }

    @Override
    protected void applyBoneVisibilityBySlot(class_1304 currentSlot) {
        // The check only ever switches bones on, and only for this one slot. Other slots get no
        // visibility changes here, because the base method is not called.
        if (currentSlot == class_1304.field_6169) {
            setBoneVisible(this.head, true);
            setBoneVisible(this.body, true);
            setBoneVisible(this.rightArm, true);
            setBoneVisible(this.leftArm, true);
            setBoneVisible(this.rightLeg, true);
            setBoneVisible(this.leftLeg, true);
        }
    }

    /**
     * This override takes precedence over the model's texture, so every cigarette renders with the
     * same texture whatever the animatable instance.
     */
    @Override
    public class_2960 getTextureLocation(CigaretteItem animatable) {
        return TEX;
    }
}
