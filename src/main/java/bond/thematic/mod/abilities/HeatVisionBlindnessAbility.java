/*
 * Fires a blinding variant of the heat-vision beam for as long as the ability stays temporarily
 * active. Activation plays a dedicated animation, then each active tick spawns one beam from the
 * player's eyes. It shares heat vision's client events and render layer, keyed by its own id. It
 * has no hold logic or heat bar.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.client.HeatVisionUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.HeatVisionRenderLayer;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.api.registries.armors.effect.BlindnessEffect;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.BeamEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class HeatVisionBlindnessAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    public HeatVisionBlindnessAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void localEvents() {
        HeatVisionUtil.registerHeatVisionEvents(this.getId());
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new HeatVisionRenderLayer<>(armorRenderer, getId());
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // The interface defaults run first so the shared activation and active-tick handling still
        // happen before this class adds its own behaviour.
        ITemporarilyActiveAbility.super.onActivate(player, armorStack);
        AbilityUtils.triggerAnimation(player, "heat_vision_blindness");
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        ITemporarilyActiveAbility.super.onActiveTick(player, armorStack);
        // One beam per active tick, so the number of beams equals the length of the active period
        // in ticks.
        this.createLaser(player);
    }

    private void createLaser(class_1657 playerEntity) {
        List<AbilityEffect> effects = new ArrayList<>();

        effects.add(AbilityEffects.LASER_EFFECT);
        effects.add(AbilityEffects.IGNITE_EFFECT);
        // Each beam carries laser, ignite and a blindness effect built from 70 and the player's
        // amplifier truncated to an int.
        effects.add(new BlindnessEffect(70, (int) this.amplifier(playerEntity)));

        BeamEntity laser = new BeamEntity(playerEntity.method_37908(), playerEntity,
                (float) this.damage(playerEntity), effects);

        // Same launch as heat vision: from the eye position, along pitch and yaw, speed 25, no
        // divergence.
        laser.method_33574(playerEntity.method_33571());
        laser.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0, 25, 0);

        playerEntity.method_37908().method_8649(laser);
    }

    @Override
    public boolean ultimateImmunity() {
        return true;
    }
}
