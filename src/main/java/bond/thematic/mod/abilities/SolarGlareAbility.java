/*
 * Defines a passive ability that adds a head render layer keyed to its id and offers a single
 * toggle named solar_glare. The toggle's third argument is false, and its item is a stack of
 * field_8135.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.AbilityToggle;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.HeadAbilityActiveRenderer;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class SolarGlareAbility extends ThematicAbility {

    public SolarGlareAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PASSIVE);
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new HeadAbilityActiveRenderer<>(armorRenderer,
                getId());
    }

    @Override
    public List<AbilityToggle> getToggles() {
        // singletonList gives a fixed-size list, so callers cannot add further toggles to the
        // result.
        return Collections.singletonList(new AbilityToggle(
                "solar_glare",
                "solar_glare",
                false,
                new class_1799(class_1802.field_8135)));
    }
}
