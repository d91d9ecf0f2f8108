/*
 * Ultimate press ability layered on UpgradedSmokeBombAbility. A press first runs the parent's
 * press behaviour, then gives the user four status effects lasting duration(). field_5905 and
 * field_5907 get amplifier 10, field_38092 gets 2, and LIFE_STEAL gets amplifier(). Deactivation
 * ends the temporary state and then marks the ability inactive with cooldown(player) as its value.
 * Ticks are routed to the inherited tick method.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public class GrandfathersTrainingAbility extends UpgradedSmokeBombAbility implements ITickableAbility, IPressableAbility, ITemporarilyActiveAbility {
    public GrandfathersTrainingAbility(String id) {
        super(id, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 stack) {
        // The parent press runs first, so its effects come before these four.
        super.onPress(playerEntity, stack);
        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5905, (int) duration(playerEntity), 10));
        playerEntity.method_6092(new class_1293(ThematicStatusEffects.LIFE_STEAL, (int) duration(playerEntity), (int) amplifier(playerEntity)));
        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_38092, (int) duration(playerEntity), 2));
        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5907, (int) duration(playerEntity), 10));
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 stack) {
        ITemporarilyActiveAbility.super.onDeactivate(player, stack);
        // Runs after the interface's deactivate, so the cooldown value set here is the one left
        // behind.
        setActive(player, (int) cooldown(player), false);
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack, boolean cooldownTick) {
        // Every tick, cooldown tick or not, is passed to the inherited tick logic.
        super.tick(playerEntity, armorStack, cooldownTick);
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        return true;
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
