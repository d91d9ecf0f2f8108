/*
 * Renders the bola as GeckoLib armor using a defaulted model for the given identifier. Every
 * instance returns one fixed texture.
 */
package bond.thematic.mod.item.weapons.client;

import bond.thematic.mod.item.weapons.BolaItem;

import net.minecraft.class_1304;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class BolaRenderer extends GeoArmorRenderer<BolaItem> {

    public BolaRenderer(class_2960 armor) {
        super(new DefaultedItemGeoModel(armor));
    }


    /**
     * When drawn for the field_6169 slot, all six body bones are switched on, so the whole model
     * appears from that one slot. No bone visibility is changed for any other slot.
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

    private static final class_2960 TEX = class_2960.method_43902("thematic", "textures/item/gadget_bola.png");
    @Override
    public class_2960 getTextureLocation(BolaItem animatable) {
        return TEX;
    }

}
