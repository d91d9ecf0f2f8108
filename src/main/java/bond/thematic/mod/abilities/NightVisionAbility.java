/*
 * Passive ability that keeps the class_1294.field_5925 effect on its wearer, working only when the
 * world's field_9236 flag is false. Each onTick removes the effect when the ability is not owned,
 * when the "night_vision" toggle is off, or when the light at the player's position is too high;
 * otherwise it applies the effect again. The effect is also removed on unequip. It is never
 * blocked, ticks unconditionally, and exposes a single toggle that starts enabled.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.AbilityToggle;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.jetbrains.annotations.NotNull;

public class NightVisionAbility extends ThematicAbility implements ITickableAbility {

    public NightVisionAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PASSIVE);
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack, boolean tickCooldown) {

        if (playerEntity.method_37908().field_9236) return;

        if (!AbilityUtils.hasAbility(playerEntity, getId()))
            return;

        if (!isToggleEnabled(playerEntity, "night_vision")) {
            playerEntity.method_6016(class_1294.field_5925);
            return;
        }

        // The threshold is strict: a value of 5 from method_22339 removes the effect, while 4 or
        // lower keeps it.
        if (playerEntity.method_37908().method_22339(playerEntity.method_24515()) > 4) {
            playerEntity.method_6016(class_1294.field_5925);
            return;
        }

        // Amplifier 0 with all three flags false. Re-adding the effect every tick with the
        // configured duration keeps it from running out while the conditions hold.
        playerEntity.method_6092(new class_1293(class_1294.field_5925, (int) duration(playerEntity), 0, false, false, false));
    }

    @Override
    public void unequipEvent(class_1309 livingEntity, class_1304 equipmentSlot, class_1799 previousStack, class_1799 currentStack) {
        super.unequipEvent(livingEntity, equipmentSlot, previousStack, currentStack);
        // Clears the effect at once, so it does not linger after the armor is taken off.
        livingEntity.method_6016(class_1294.field_5925);
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        return false;
    }

    @Override
    public boolean shouldTick(class_1657 player, class_1799 armorStack) {
        return true;
    }

    @Override
    public List<AbilityToggle> getToggles() {
        return Collections.singletonList(new AbilityToggle("night_vision", "Night Vision", true, new class_1799(class_1802.field_8801)));
    }
}
