/*
 * Implements a press ability that runs only on the server. It triggers the "sonic_lift" animation,
 * applies an effect at amplifier 99, and turns the player toward the point below. It then fires a
 * CanaryCryEntity along the resulting view, damages living entities in a box around and beneath
 * the player, and adds upward velocity equal to range. canPress allows the press only when the
 * cooldown is zero or less and method_24828 is true.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.CanaryCryEntity;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.jetbrains.annotations.NotNull;

public class SonicLiftAbility extends ThematicAbility implements IPressableAbility {

    public SonicLiftAbility(String abilityId, IAbilityLike.AbilityType type) {
        // The type argument is ignored, and the ability is always registered as PRESS.
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return getCooldown(player) <= 0 && player.method_24828();
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        if (!playerEntity.method_37908().field_9236) {
            // Trigger launch animation
            AbilityUtils.triggerAnimation(playerEntity, "sonic_lift");

            // Apply the lift status effect at amplifier 99
            playerEntity.method_37222(new class_1293(ThematicStatusEffects.field_5907,
                    (int) duration(playerEntity), 99), null);

            // Face the point 5 blocks below the player
            playerEntity.method_5702(class_2183.class_2184.field_9851,
                    new class_243(
                            playerEntity.method_23317(),
                            playerEntity.method_23318() - 5.0,
                            playerEntity.method_23321()
                    ));

            // Particle burst at launch
            if (playerEntity.method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_14199(ThematicParticleTypes.CRY,
                        playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(),
                        3, 1.0, 0.5, 1.0, 0.1);

                // Canary Cry fired along the player's view direction
                CanaryCryEntity cry = new CanaryCryEntity(serverWorld, playerEntity, false);
                cry.cryMaxAge = (int) range(playerEntity); // range sets the cry's max age
                // Pitch and yaw are read after the method_5702 call above, so that aim sets the
                // cry's direction. The cry gets speed 2.0 and zero divergence.
                cry.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0f, 2.0f, 0.0f);
                serverWorld.method_8649(cry);
            }

            // Damage entities around and below the player
            class_238 aoeBox = playerEntity.method_5829().method_1009(3.0, 1.0, 3.0).method_1012(0.0, -8.0, 0.0);
            List<class_1309> targets = playerEntity.method_37908().method_8390(
                    class_1309.class, aoeBox,
                    e -> e != playerEntity && AbilityUtils.canHit(playerEntity, e)
            );
            for (class_1309 target : targets) {
                // Every target takes the full damage(playerEntity), with no falloff by distance.
                target.method_5643(playerEntity.method_48923().method_48812(playerEntity), (float) damage(playerEntity));
            }

            // Propel the player upward by the configured range
            playerEntity.method_18799(playerEntity.method_18798().method_1031(0.0, range(playerEntity), 0.0));
            playerEntity.field_6007 = true;
            playerEntity.field_6037 = true;

            // The cooldown goes through AbilityUtils.incrementCooldown with this ability's id.
            AbilityUtils.incrementCooldown(playerEntity, (int) cooldown(playerEntity), this.getId());

        }
    }
}
