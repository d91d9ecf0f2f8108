/*
 * Reuses heat vision's hold, heat and bar logic for a freezing beam. It changes the default sound
 * and builds a beam with a frozen effect instead of ignite. The beam's damage scales with the heat
 * built up so far. Its constructor installs a fresh asset set.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.AbilityAssets;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.mod.entity.living.BeamEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;

public class IceVisionAbility extends HeatVisionAbility {

    public IceVisionAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
        // Replaces the assets set by the parent constructor with a new AbilityAssets instance.
        AbilityAssets assets = new AbilityAssets();
        this.setAssets(assets);
    }

    @Override
    public String getSound() {
        return this.options().getString("sound") != null ? this.options().getString("sound") : "ice_vision";
    }

    @Override
    public void createLaser(class_1657 playerEntity) {
        List<AbilityEffect> effects = new ArrayList<>();

        effects.add(AbilityEffects.LASER_EFFECT);
        // The "laser_effects" option is ignored here; every beam carries exactly laser and frozen.
        effects.add(AbilityEffects.FROZEN_EFFECT);

        BeamEntity laser = new BeamEntity(playerEntity.method_37908(), playerEntity,
                (float) (this.damage(playerEntity) * this.getCooldown(playerEntity)), effects);

        laser.method_33574(playerEntity.method_33571());
        laser.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0, 25, 0);

        playerEntity.method_37908().method_8649(laser);
    }
}
