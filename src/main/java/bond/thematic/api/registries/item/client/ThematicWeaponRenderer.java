package bond.thematic.api.registries.item.client;

import bond.thematic.api.registries.item.ThematicWeapon;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * GeckoLib item renderer for the weapons; the id picks the defaulted item assets ("thematic:ww_sword"
 * gives geo/item/ww_sword.geo.json and so on).
 */
public class ThematicWeaponRenderer extends GeoItemRenderer<ThematicWeapon> {

    public ThematicWeaponRenderer(class_2960 model) {
        // One id, usually from ThematicWeapon.getIdentifier, names the geometry, texture and
        // animation files alike.
        super(new DefaultedItemGeoModel<>(model));
    }
}
