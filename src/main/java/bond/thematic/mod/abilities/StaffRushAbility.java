/*
 * A press puts the ability straight into its cooldown and starts spin animations when a bo staff
 * is held. It then schedules three delayed steps: a charge at 210 ms, area damage at 300 ms and a
 * particle ring at 500 ms. Each scheduled lambda captures the player and re-reads range and damage
 * when it runs, so stat changes between the press and the task take effect.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.ChargeEffect;
import bond.thematic.api.registries.item.BoStaffWeapon;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;

public class StaffRushAbility extends ThematicAbility implements IPressableAbility {

    public StaffRushAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        // Setting the cooldown first makes canPress fail for any repeat press while the scheduled
        // tasks are still pending.
        AbilityUtils.setActive(playerEntity, this.getId(), this.cooldown(playerEntity), false);

        class_1799 weapon = (playerEntity).method_6118(class_1304.field_6173);
        if (weapon.method_7909() instanceof BoStaffWeapon boStaffWeapon) {
            // The world is cast to the server world type. canPress allows presses only when the
            // world is not a client world, which is what keeps this cast valid.
            boStaffWeapon.triggerAnim(playerEntity, GeoItem.getOrAssignId(weapon, (class_3218) playerEntity.method_37908()), "BoStaff", "spin");

            AbilityUtils.triggerAnimation(playerEntity, "staff_rush");
        }

        this.scheduleTaskMilliseconds("charge", 210, server -> {
            ChargeEffect.effect(playerEntity, this.getId(), (int) this.cooldown(playerEntity), (float) this.range(playerEntity),
                    0.15f, (float) this.range(playerEntity),
                    6.5f, 1f, 6.5f,
                    (float) this.damage(playerEntity));
        });

        this.scheduleTaskMilliseconds("damage", 300, server -> {
            List<class_1309> entities = AbilityUtils.aoeTargets(playerEntity, this.range(playerEntity));

            for (class_1309 entity : entities) {
                // Targets returned by aoeTargets are filtered again through thematic$canHit, and
                // each one that passes is hit once for damage(player).
                if (playerEntity.thematic$canHit(entity)) {
                    entity.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) (damage(playerEntity)));
                }
            }
        });

        this.scheduleTaskMilliseconds("particle", 500, server -> {
            ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(playerEntity.method_37908(), playerEntity.method_19538(), new CircleParticle(1, 3.5f, 2, class_2398.field_11227));
        });
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Only the gambit bostaff in the main hand is required; unlike StaffFuryAbility there is
        // no target check, so the rush can be used with nothing nearby.
        if (!livingEntity.method_6118(class_1304.field_6173).method_7909().equals(ItemRegistry.getWeapon(new class_2960("thematic", "gambit_bostaff")))) {
            return true;
        }

        return super.isBlocked(livingEntity);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return this.getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }
}
