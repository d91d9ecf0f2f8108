/*
 * Press ability that punches the nearest target chosen by selectTarget, using range() for all
 * three reach values. onPress does nothing when field_9236 is true or options() is null. Otherwise
 * a hit sets the ability active for the full cooldown(), and a miss sets it active for a quarter
 * of it.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IApplyStatusEffects;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;

import org.jetbrains.annotations.NotNull;

public class PunchAbility extends ThematicAbility implements IApplyStatusEffects, IPressableAbility {

    public PunchAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        if (playerEntity.method_37908().field_9236) return;

        if (this.options() == null) return;

        class_1309 closest = AbilityUtils.selectTarget(playerEntity, this.range(playerEntity), this.range(playerEntity), this.range(playerEntity), false);
        if (closest != null) {
            // A hit locks the ability for the full cooldown(), deals damage(), and applies the
            // IApplyStatusEffects effects to the target.
            AbilityUtils.setActive(playerEntity, this.getId(), this.cooldown(playerEntity), false);

            // The aim point is a fresh random offset between 1.2 and 1.8 below the target's
            // method_33571 position, picked on each press.
            float y = random().nextFloat(1.2f, 1.8f);
            playerEntity.method_5702(class_2183.class_2184.field_9851, closest.method_33571().method_1023(0, y, 0));
            playerEntity.method_23667(playerEntity.method_6058(), true);

            closest.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));

            this.apply(closest, this);

        } else {
            // A miss still costs a quarter of the cooldown, so a cooldown() of 40 gives 10.
            AbilityUtils.setActive(playerEntity, this.getId(), this.cooldown(playerEntity) * 0.25, false);
            playerEntity.method_23667(playerEntity.method_6058(), true);
        }
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return this.getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }
}
