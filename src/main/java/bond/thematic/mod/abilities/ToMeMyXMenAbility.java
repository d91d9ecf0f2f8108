/*
 * Gives the player a rally ability that stays active for a time. Activation plays a sound and an
 * animation, then helps each player teammate within 15 blocks. It lowers their ultimate cooldown
 * by 200 and clears one random non-ultimate cooldown. On each server tick while active, every
 * non-teammate in a cone ahead takes damage and a small push along the look direction. Movement
 * stays blocked for as long as the ability is active.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITeammates;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.client.HeatVisionUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.registries.armors.armor.client.layer.WideOpticWaveRenderLayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class ToMeMyXMenAbility extends ThematicAbility implements ITemporarilyActiveAbility, ITeammates {

     /**
      * The ally range is in blocks and is compared squared. The cone sizes below are passed
      * unchanged to coneTargets.
      */
     private static final double ALLY_RANGE = 15;
     private static final double CONE_LENGTH = 32;
     private static final double CONE_START_WIDTH = 20;
     private static final double CONE_END_WIDTH = 60;
     private static final double CONE_END_HEIGHT = 2.5;
     /**
      * This value is a float literal stored as a double. It scales the unit look vector into the
      * push added on each tick.
      */
     private static final double BASE_KNOCKBACK = 0.2F;
     /**
      * It is taken off the ally's ultimate cooldown in the units getCooldown returns, and the
      * result is clamped at zero.
      */
     private static final int ULTIMATE_COOLDOWN_REDUCTION = 200;

     public ToMeMyXMenAbility(String abilityId) {
          super(abilityId, IAbilityLike.AbilityType.PRESS);
     }

     @Override
     public void localEvents() {
          HeatVisionUtil.registerSolarFuryEvents(this.getId());
     }

     @Override
     public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
          return new WideOpticWaveRenderLayer<>(armorRenderer, this.getId());
     }

     @Override
     public void onActivate(class_1657 player, class_1799 stack) {
          playSound(player, "to_me_my_xmen", 0, 1.0F, 1.0F);
          AbilityUtils.triggerAnimation(player, "to_me_my_x_men");

          List<class_1309> teammates = getTeammates(player);

          for (class_1309 teammate : teammates)
          {
               // Squared distances avoid a square root. A teammate 16 blocks away gives 256, which
               // exceeds 225, so it is skipped.
               if (teammate.method_5858(player) > ALLY_RANGE * ALLY_RANGE) continue;

               if (!(teammate instanceof class_1657 ally)) continue;

               // The amount passed in is the caster's amplifier, not the ally's.
               ally.method_6025((float) amplifier(player));

               ThematicArmor allyArmor = ThematicHelper.getArmor(ally);
               if (allyArmor != null) {
                    // Reduce Ultimate ability cooldown
                    for (ThematicAbility ability : allyArmor.getAbilities()) {
                         if (ability == null) continue;

                         String keybind = ability.getKeybind();
                         // Only the first ability bound to key.thematic.ultimate, ignoring case,
                         // is reduced. For example, a cooldown of 150 becomes max(0, -50), which
                         // is 0.
                         if (keybind != null && keybind.equalsIgnoreCase("key.thematic.ultimate")) {
                              double currentCooldown = ability.getCooldown(ally);
                              double newCooldown = Math.max(0.0, currentCooldown - ULTIMATE_COOLDOWN_REDUCTION);
                              AbilityUtils.setCooldown(ally, newCooldown, ability.getId());
                              break;
                         }
                    }

                    // Reset cooldown on one random on-cooldown non-ultimate ability.
                    List<ThematicAbility> resetCandidates = new ArrayList<>();
                    for (ThematicAbility ability : allyArmor.getAbilities()) {
                         // Candidates are non-ultimate abilities with a positive cooldown, so the
                         // reset always lands on one that is still cooling down.
                         if (ability == null || ability.isUltimate()) continue;
                         if (ability.getCooldown(ally) > 0) {
                              resetCandidates.add(ability);
                         }
                    }
                    if (!resetCandidates.isEmpty()) {
                         // nextInt over the list size gives each candidate an equal chance.
                         ThematicAbility selected = resetCandidates.get(Thematic.random.nextInt(resetCandidates.size()));
                         AbilityUtils.setCooldown(ally, 0.0, selected.getId());
                    }
               }
          }
     }

     @Override
     public void onActiveTick(class_1657 player, class_1799 stack) {
          if (player.method_37908().field_9236) return;

          class_243 look = player.method_5720().method_1029();
          double baseKnockback = BASE_KNOCKBACK;
          float damage = (float) damage(player);

          List<class_1309> inCone = AbilityUtils.coneTargets(player, CONE_LENGTH, CONE_START_WIDTH, CONE_END_WIDTH, 0.0, CONE_END_HEIGHT);
          List<class_1309> teammates = getTeammates(player);

          for (class_1309 target : inCone) {
               // A teammate is skipped only if it is a player. A non-player teammate in the cone
               // is still hit.
               if (target instanceof class_1657 && teammates.contains(target)) continue;
               if (target == player) continue;

               target.method_5643(player.method_48923().method_48802(player), damage);
               // Each tick adds 0.2 times the unit look vector, so the push builds up while the
               // ability stays active. The flag below is set only on player targets.
               target.method_18799(target.method_18798().method_1019(look.method_1021(baseKnockback)));
               if (target instanceof class_1657 tp) {
                    tp.field_6037 = true;
               }
          }
     }

     @Override
     public boolean blockMovement(class_1309 livingEntity) {
          // Movement is blocked for exactly as long as the ability reports active.
          return AbilityUtils.isActive(livingEntity, this.getId());
     }
}
