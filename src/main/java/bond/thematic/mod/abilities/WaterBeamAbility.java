/*
 * A hand beam that fires water: it sets a water beam texture, supplies its own render layer, and
 * in createLaser spawns a beam entity from the player's eyes along their facing. The beam carries
 * the generic, distinguish and water effects, in that order.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.AbilityAssets;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.WaterBeamRenderLayer;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.mod.entity.living.BeamEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class WaterBeamAbility extends HandBeamAbility{

    public WaterBeamAbility(String id) {
        super(id);
        AbilityAssets assets = new AbilityAssets();
        assets.setTexture("textures/armor/water_beam");
        this.setAssets(assets);
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer delegate) {
        return new WaterBeamRenderLayer<>(delegate, this.getId());
    }

    @Override
    public void createLaser(class_1657 playerEntity) {
        List<AbilityEffect> effects = new ArrayList<>();
        effects.add(AbilityEffects.GENERIC_EFFECT);
        effects.add(AbilityEffects.DISTINGUISH_EFFECT);
        effects.add(AbilityEffects.WATER_EFFECT);
        // Damage comes from damage(playerEntity) for this player and is cast to float.
        BeamEntity laser = new BeamEntity(playerEntity.method_37908(), playerEntity, (float) damage(playerEntity),effects);
        laser.method_33574(playerEntity.method_33571());
        // Launched along the player's pitch and yaw at speed 25 with zero spread, so the beam goes
        // exactly where the player looks.
        laser.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0f, 25f, 0f);
        playerEntity.method_37908().method_8649(laser);
    }
}
