/*
 * Implements a press-type, temporarily active ability. While active it turns the player each tick
 * by a yaw step that grows over time, eases pitch toward the closest selected target, sways them
 * vertically when not grounded, deals area damage and spawns a beam. Activation only triggers the
 * solar_fury animation, and only when field_9236 is false. Client events and a render layer are
 * registered under the ability id.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.client.HeatVisionUtil;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.SolarFuryRenderLayer;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.BeamEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;
import net.minecraft.class_243;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class SolarFuryAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    public SolarFuryAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void localEvents() {
        HeatVisionUtil.registerSolarFuryEvents(getId());
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new SolarFuryRenderLayer<>(armorRenderer, getId());
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        if (player.method_37908().field_9236) return; // skip on client side
        AnimationManager.triggerAnimation(player,
                "solar_fury");
    }
    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        // Searches 20 on each axis. A null result leaves targetPitch at 0, so pitch eases toward
        // level.
        class_1309 target = selectClosestTarget(player, 20, 20, 20, true);

        float MIN_SPEED = 12.5f;
        float MAX_SPEED = 50.0f;
        double maxCooldown = cooldown(player);
        double currentCooldown = getCooldown(player);
        // progress is 1 minus the remaining cooldown over the maximum, and a non-positive maximum
        // gives full progress. For example, a maximum of 100 and a current value of 75 give
        // progress 0.25 and spinSpeed 12.5 + 37.5 * 0.25 = 21.875 added to yaw.
        float progress = (maxCooldown > 0) ? (float)(1.0 - (currentCooldown / maxCooldown)) : 1.0f;
        float spinSpeed = MIN_SPEED + (MAX_SPEED - MIN_SPEED) * progress;
        float newYaw = player.method_36454() + spinSpeed;

        float targetPitch = 0.0f;
        if (target != null) {
            double dX = target.method_23317() - player.method_23317();
            double dY = target.method_23320() - player.method_23320();
            double dZ = target.method_23321() - player.method_23321();
            // atan2(dY, distXZ) stays within ±90 degrees even when distXZ is 0, and negating it
            // makes a target above the player give a negative pitch.
            double distXZ = Math.sqrt(dX * dX + dZ * dZ);
            
            // Calculate pitch (looking up/down with limit at +/- 90 degrees)
            targetPitch = (float) (-(Math.atan2(dY, distXZ) * (180.0 / Math.PI)));
        }

        float currentPitch = player.method_36455();
        // Pitch moves 20% of the remaining gap per tick without overshooting: from 0 toward -30 it
        // goes to -6, then -10.8.
        float newPitch = currentPitch + (targetPitch - currentPitch) * 0.2f;

        // The look point is 10 units out along the direction built from newPitch and newYaw, and
        // it is passed to method_5702 rather than the angles being set directly.
        class_243 lookPos = player.method_33571().method_1019(class_243.method_1030(newPitch, newYaw).method_1021(10.0));
        player.method_5702(class_2183.class_2184.field_9851, lookPos);

        if (!player.method_24828()) {
            // The horizontal velocity components are kept, and the vertical one is replaced by
            // sin(field_6012 * 0.5) * 0.05, which stays between -0.05 and 0.05.
            player.method_18800(player.method_18798().field_1352, Math.sin(player.field_6012 * 0.5) * 0.05, player.method_18798().field_1350);
            player.field_6037 = true;
        }

        // The sound plays only when field_6012 is a multiple of 10.
        if (player.field_6012 % 10 == 0) {
            playSound(player, "heat_vision", 0, 1.1f, 1.0f);
        }

        AbilityUtils.aoeTargets(player, 16, 8, 16)
                .forEach(livingEntity -> livingEntity.method_5643(player.method_48923().method_48802(player), (float) ((float) damage(player) / 2)));
        createLaser(player);
    }

    public void createLaser(class_1657 playerEntity) {
        // Each call spawns a new beam with the laser and ignite effects and the full
        // damage(player). It starts at method_33571 and is aimed with the player's current pitch
        // and yaw, using a 25f argument.
        List<AbilityEffect> effects = new ArrayList<>();
        effects.add(AbilityEffects.LASER_EFFECT);
        effects.add(AbilityEffects.IGNITE_EFFECT);
        BeamEntity laser = new BeamEntity(playerEntity.method_37908(), playerEntity, (float) damage(playerEntity), effects);
        laser.method_33574(playerEntity.method_33571());
        laser.method_24919(playerEntity,
                playerEntity.method_36455(),
                playerEntity.method_36454(), 0, 25f, 0);
        playerEntity.method_37908().method_8649(laser);
    }
}
