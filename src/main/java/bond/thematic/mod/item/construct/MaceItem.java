/*
 * Adds a fall-powered smash to a blunt construct. When a class_1657 hits after falling at least 2
 * blocks, the target takes bonus damage and nearby entities take a 0.7 share. On the server, the
 * smash then costs extra durability, applies IMMOBILE, resets the fall distance and starts a
 * cooldown. An attacker whose method_6128 is true does not hit at all, and non-player attackers
 * get the parent behaviour.
 */
package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.construct.BluntConstructItem;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.DomeParticleData;
import bond.thematic.api.util.AbilityUtils;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class MaceItem extends BluntConstructItem {
    /**
     * The bonus is (min(fall, 12) − 2) × 4.5, so a 2-block fall adds 0, a 6-block fall adds 18,
     * and 12 or more adds 45.
     */
    private static final float MINIMUM_FALL_DISTANCE = 2.0f;
    private static final float MAXIMUM_FALL_DISTANCE = 12.0f;
    private static final float DAMAGE_BONUS_PER_BLOCK = 4.5f;
    private static final float MAX_DAMAGE_BONUS = 80.0f;
    private static final float AOE_RADIUS = 3.0f;
    /**
     * Each AOE entity takes 0.7 of the bonus, so a full 45 bonus deals 31.5 to each.
     */
    private static final float AOE_DAMAGE_FACTOR = 0.7f;
    private static final int EXTENDED_COOLDOWN = 80;
    private static final int EXTRA_DURABILITY_DAMAGE = 3;
    
    public MaceItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
    }
    
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (attacker instanceof class_1657 playerEntity) {
            class_1937 world = attacker.method_37908();
            float fallDistance = playerEntity.field_6017;
            boolean isHighDamageAttack = false;

            if (playerEntity.method_6128()) {
                // Returning false here skips both the smash and the parent's method_7873.
                return false;
            }

            if (fallDistance >= MINIMUM_FALL_DISTANCE) {
                isHighDamageAttack = true;
                float cappedFallDistance = Math.min(fallDistance, MAXIMUM_FALL_DISTANCE);
                float bonusDamage = Math.min((cappedFallDistance - MINIMUM_FALL_DISTANCE) * DAMAGE_BONUS_PER_BLOCK, MAX_DAMAGE_BONUS);
                target.field_6008 = 0;
                // This bonus hit runs on both sides, while everything inside the field_9236 check
                // below is server-only.
                target.method_5643(target.method_48923().method_48802(playerEntity), bonusDamage);

                if (!world.field_9236) {
                    List<class_1309> nearbyEntities = AbilityUtils.aoeTargets(playerEntity, AOE_RADIUS);
                    for (class_1309 nearbyEntity : nearbyEntities) {
                        float aoeDamage = bonusDamage * AOE_DAMAGE_FACTOR;
                        // Every AOE entity gets the same amount, using a damage source built from
                        // the target's method_48923 with the player.
                        nearbyEntity.method_5643(target.method_48923().method_48802(playerEntity), aoeDamage);
                    }

                    world.method_8396(null, target.method_24515(),
                            class_3417.field_14833, class_3419.field_15248,
                            1.0F, 1.5F);
                    
                    // The dome burst is skipped when the particle system field is null, while the
                    // rest of the smash still happens.
                    if (ThematicParticleSystems.DOME_PARTICLE_SYSTEM != null) {
                        DomeParticleData domeData = DomeParticleData.burstOnly(
                                getCorpsColor(playerEntity).getParticleType(),
                                3.0f, 25
                        );
                        ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(world, target.method_19538(), domeData);
                    }

                    // Three extra durability points are charged per smash, on top of whatever the
                    // parent charges on normal hits.
                    stack.method_7956(EXTRA_DURABILITY_DAMAGE, playerEntity,
                            e -> e.method_20235(class_1304.field_6173));
                    target.method_37222(new class_1293(ThematicStatusEffects.IMMOBILE, 60, 1), attacker);

                    // Zeroing field_6017 on the server means a further hit in the same fall starts
                    // its bonus from 0. The 80-tick cooldown is set here too.
                    playerEntity.field_6017 = 0.0f;
                    playerEntity.method_7357().method_7906(this, EXTENDED_COOLDOWN);
                }
            }
            // When the smash triggered, the || short-circuits and returns true without calling
            // super; otherwise the parent's result is used.
            return isHighDamageAttack || super.method_7873(stack, target, attacker);
        }
        return super.method_7873(stack, target, attacker);
    }
}
