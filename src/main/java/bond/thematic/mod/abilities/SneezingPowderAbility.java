/*
 * Implements a pressable ability that plays a throw animation, spawns a circle of particles ahead
 * of the player and, when method_8608 is false, applies two status effects to every area target.
 * That branch also starts a repeating task that pushes grounded targets upward and emits particles
 * and a sound at each one, plus a one-shot task that cancels the repeating task after
 * duration(player). The cooldown is set on every press, whichever branch runs.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

/**
 * Throws a powder cloud that weakens and slows nearby targets and makes them hop and sneeze.
 */
public class SneezingPowderAbility extends ThematicAbility implements IPressableAbility {
    
    public SneezingPowderAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }
    
    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        AbilityUtils.triggerAnimation(player, "throw");
        
        // The spawn point is method_33571 plus the method_5828 vector scaled by 2.0.
        class_243 spawnPos = player.method_33571().method_1019(player.method_5828(1.0F).method_1021(2.0));
        ThematicParticleSystems.EXTINGUISHER_PUFF.spawn(player.method_37908(), spawnPos,
            new CircleParticle(1.5f, 3.0f, 60, class_2398.field_11204));
            
        if (!player.method_37908().method_8608()) {
            class_3218 serverWorld = (class_3218) player.method_37908();
            // Targets are collected once, at press time, and the repeating task keeps using this
            // same list: entities that enter the area later are never affected, and ones that
            // leave it still are.
            List<class_1309> targets = AbilityUtils.aoeTargets(player, range(player));
            
            for (class_1309 target : targets) {
                // Both effects last duration(player) cast to int; amplifiers 1 and 2 are levels II
                // and III in the usual status-effect numbering.
                target.method_6092(new class_1293(class_1294.field_5911, (int)duration(player), 1));
                target.method_6092(new class_1293(class_1294.field_5909, (int)duration(player), 2));
            }
            
            // Start the chaotic hop-and-sneeze loop
            scheduleRepeatingTask("jumpAndSneeze", 3, server -> {
                // The task named jumpAndSneeze has a period argument of 3 and reuses the captured
                // targets list and serverWorld on each run.
                for (class_1309 target : targets) {
                    // Violent jump
                    if (target.method_24828()) {
                        // Only targets passing method_24828 get 0.5 added vertically, so a target
                        // already in the air is not launched again on the next run.
                        target.method_5762(0, 0.5, 0);
                        target.field_6037 = true;
                    }
                    
                    // Chaotic Sneeze particles
                    serverWorld.method_14199(class_2398.field_11203, target.method_23317(), target.method_23323(0.5), target.method_23321(), 5, 0.3, 0.3, 0.3, 0.05);
                    serverWorld.method_14199(class_2398.field_11204, target.method_23317(), target.method_23323(0.5), target.method_23321(), 5, 0.3, 0.5, 0.3, 0.05);
                    // The pitch is 0.8 * Math.random() * 0.2, so it falls in the range 0 to 0.16;
                    // the volume is fixed at 0.3.
                    serverWorld.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_15076, class_3419.field_15248, 0.3f, (float)(0.8f * Math.random() * 0.2f));
                }
            });
            
            // Stop after duration
            scheduleTask("stopSneezing", (int)duration(player), server -> {
                // The stop delay uses the same duration(player) value as the effects applied
                // above, and the repeating task is cancelled by its name.
                cancelTask("jumpAndSneeze");
            });
        }
        // This call sits outside the method_8608 check, so it runs on every press.
        AbilityUtils.setCooldown(player, cooldown(player), getId());
    }
}
