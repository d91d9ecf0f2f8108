/*
 * Ultimate that on the server plays an animation, then after short scheduled delays shoots a
 * particle and sets off an area burst around the player, starting its cooldown at press time. The
 * burst damages each target in range, pushes it away and upward, and applies confusion and
 * grounding for the ability's duration. A target player who is blocking has the shield disabled,
 * and every non-ultimate ability in their suit is put on cooldown for that duration. Delays,
 * knockback, particle and animation come from options, with built-in fallbacks.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITwoHandedAnimation;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

public class SupernovaAbility extends ThematicAbility implements IPressableAbility, ITwoHandedAnimation {
    public SupernovaAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if(!player.method_37908().field_9236) {
            AnimationManager.triggerAnimation(player, this.options().animation().orElse("supernova"));
            showParticle(player);
            supernovaEffect(player);
            // The cooldown starts at press time, before the delayed particle and burst run.
            AbilityUtils.setCooldown(player, (long) this.cooldown(player), this.getId());
        }
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return getCooldown(player) <= 0 && !isBlocked(player);
    }

    @Override
    public boolean isUltimate() {
        return true;
    }

    public void showParticle(class_1657 playerEntity) {
        // The particle fires after the "particle_delay" option in milliseconds, or 125 ms when
        // that option is zero or negative.
        this.scheduleTaskMilliseconds("particle", (this.options().getInteger("particle_delay") > 0) ? this.options().getInteger("particle_delay") : 125,  server -> AbilityUtils.shootParticle(playerEntity, this.options().particleType().orElse(class_2398.field_11221), 10, 0, 1, 1.0f));
    }

    public void supernovaEffect(class_1657 playerEntity) {
        // Same fallback rule: 250 ms unless "explosion_delay" is positive; the sound and the burst
        // share this delay.
        int explosionDelay = (this.options().getInteger("explosion_delay") > 0) ? this.options().getInteger("explosion_delay") : 250;
        this.playSound(playerEntity, "thunder_clap", explosionDelay);
        this.scheduleTaskMilliseconds("aoe", explosionDelay,  server -> {
            // Records the world tick when the burst went off under the ability id plus
            // "_boom_tick".
            AbilityUtils.storeInteger(playerEntity, this.getId() + "_boom_tick", (int)playerEntity.method_37908().method_8510());
            List<class_1309> targets = AbilityUtils.aoeTargets(playerEntity, this.range(playerEntity));
            targets.forEach(entity -> {
                entity.method_5643(entity.method_48923().method_48802(playerEntity), (float) this.damage(playerEntity));

                // Example: a target 3 blocks east gets direction (1, 0, 0); with default options
                // its velocity gains (2, 0.5, 0). The vertical push is always the flat upward
                // value, whatever the height difference.
                class_243 knockbackDir = entity.method_19538().method_1020(playerEntity.method_19538()).method_1029();
                // Options of zero or less fall back to 2.0 horizontal and 0.5 upward.
                double knockback = this.options().getFloat("knockback") > 0 ? this.options().getFloat("knockback") : 2.0;
                double upwardKnockback = this.options().getFloat("upward_knockback") > 0 ? this.options().getFloat("upward_knockback") : 0.5;

                entity.method_18799(entity.method_18798().method_1031(
                        knockbackDir.field_1352 * knockback,
                        upwardKnockback,
                        knockbackDir.field_1350 * knockback
                ));

                entity.field_6037 = true;
                entity.field_6007 = true;
                int durationTicks = (int) this.duration(playerEntity);

                // Both effects use the ability's duration and amplifier.
                entity.method_6092(new class_1293(ThematicStatusEffects.CONFUSION,  durationTicks, (int) this.amplifier(playerEntity)));
                entity.method_6092(new class_1293(ThematicStatusEffects.GROUNDED,  durationTicks, (int) this.amplifier(playerEntity)));

                if(entity instanceof class_1657 targetPlayer) {
                    // Only a target that is blocking at that moment has its shield disabled.
                    if(targetPlayer.method_6039()) {
                        targetPlayer.method_7284(true);
                    }

                    ThematicArmor suit = ThematicHelper.getArmor(targetPlayer);

                    if(suit != null) {
                        // Put every non-ultimate ability of the target on cooldown
                        List<ThematicAbility> abilities = new ArrayList<>(suit.getAbilities());
                        // The loop walks a copy of the suit's ability list.
                        for(ThematicAbility ability : abilities) {
                            // Null entries and ultimates, this ability and SuperSonicPunchAbility
                            // among them, are left alone.
                            if(ability == null || ability.isUltimate()) continue;

                            AbilityUtils.setCooldown(targetPlayer,durationTicks, ability.getId());
                            // Abilities that are active at that moment also get setActive with the
                            // same duration.
                            if(AbilityUtils.isActive(targetPlayer,ability.getId())) {
                                AbilityUtils.setActive(targetPlayer,ability.getId(), durationTicks, false);
                            }
                        }
                    }
                }
            });

        });
    }
}
