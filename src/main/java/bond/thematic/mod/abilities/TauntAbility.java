/*
 * Makes a locked target keep facing the player for a timed window, while the player gets two
 * status effects. The target comes from the entity's LockTargetComponent. isBlocked refuses when
 * there is no target or it is farther than range(player), and canPress combines that with the
 * cooldown and server-side checks. Each active tick turns the target toward the player.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.LockTargetComponent;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;

import org.jetbrains.annotations.NotNull;

public class TauntAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    public TauntAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return this.getCooldown(player) <= 0 && !player.method_37908().field_9236 && !this.isBlocked(player);
    }


    @Override
    public void onActivate(class_1657 playerEntity, class_1799 armorStack) {
        // Applies field_5907 at amplifier 4 and field_5910 at amplifier 3, both for
        // duration(player) ticks.
        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5907, (int) this.duration(playerEntity), 4));
        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5910, (int) this.duration(playerEntity), 3));
    }

    @Override
    public void onActiveTick(class_1657 playerEntity, class_1799 armorStack) {

        class_1297 target = this.getTarget(playerEntity);

        // A missing target, or the player targeting themselves, is skipped.
        if (target == null || target == playerEntity){
            return;
        }

        if (target instanceof class_1314 pathAwareEntity){
            // Pathing mobs are also turned with a 180 degree limit on both axes, so they face the
            // player fully in one call.
            pathAwareEntity.method_5951(playerEntity, 180f, 180f);
        }

        target.method_5702(class_2183.class_2184.field_9851, playerEntity.method_19538());
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity){
        class_1297 target = ((LockTargetComponent) EntityComponents.TARGET.get(livingEntity)).getTarget(livingEntity.method_37908());

        if (target == null){
            return true;
        }

        // A distance equal to the range still passes. With range 10, a target at 10.0 is allowed
        // and one at 10.01 blocks the ability.
        float distance = livingEntity.method_5739(target);
        float maxDistance = (float) this.range(livingEntity);

        return distance > maxDistance;
    }


    @Override
    public boolean requiresTarget() {
        return true;
    }
}
