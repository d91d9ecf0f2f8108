/*
 * Lunges the player along their look direction and then hits everyone around them. onPress plays
 * the animation, starts the cooldown and adds velocity at once. A task scheduled 190 ms later
 * plays a sound, then damages, stops and debuffs each entity that aoeTargets returns around the
 * player's position at that moment.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.sounds.ThematicSounds;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

public class TackleAbility extends ThematicAbility implements IPressableAbility {

    public TackleAbility(String abilityId, IAbilityLike.AbilityType type) {
        // The type argument is ignored, and the ability is always built as PRESS.
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return this.getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        AbilityUtils.triggerAnimation(playerEntity, "tackle");
        AbilityUtils.setCooldown(playerEntity, this.cooldown(playerEntity), this.getId());
        double directionX = playerEntity.method_5720().field_1352;
        double directionZ = playerEntity.method_5720().field_1350;
        double directionY = playerEntity.method_5720().field_1351;
        // The horizontal look components are scaled by 1.85 and the vertical one by 2.25. Looking
        // level along +Z adds (0, 0, 1.85). Looking 30 degrees up adds about 1.125 upward and 1.60
        // forward.
        playerEntity.method_18799(playerEntity.method_18798().method_1031(directionX *1.85f, directionY * 2.25, directionZ * 1.85f));
        // The velocity is flagged as changed so that a change made on the server reaches the
        // player's client.
        playerEntity.field_6007 = true;
        playerEntity.field_6037 = true;

        scheduleTaskMilliseconds("aoe", 190L, server -> {
            // A null player argument means everyone nearby hears the sound, including the tackler.
            playerEntity.method_37908().method_8396(null, playerEntity.method_24515(), ThematicSounds.field_21076, class_3419.field_15248, 1f, 1f);
            AbilityUtils.aoeTargets(playerEntity, this.range(playerEntity)).forEach(entity -> {
                entity.method_5643(entity.method_48923().method_48802(playerEntity), (float) this.damage(playerEntity));
                // Targets are stopped in place, then get IMMOBILE (amplifier 3, no particles, icon
                // shown) and CRIPPLE for the full duration.
                entity.method_18800(0.0, 0.0, 0.0);
                entity.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, (int) this.duration(playerEntity), 3, false, false, true));
                entity.method_6092(new class_1293(ThematicStatusEffects.CRIPPLE, (int) this.duration(playerEntity), 0));
                entity.field_6007 = true;
                entity.field_6037 = true;
            });
        });
    }
}
