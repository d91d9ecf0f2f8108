/*
 * Grants a hidden status effect to a player who holds this passive ability, controlled by a
 * per-player toggle. Every tick on the server it re-applies the effect for the ability's duration,
 * or removes it when the toggle is off. Removal also happens when the armor piece is unequipped.
 * Ticking is unconditional and nothing blocks it, so switching the toggle takes effect on the next
 * tick.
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

public class HeroOfTheVillageAbility extends ThematicAbility implements ITickableAbility {

    public HeroOfTheVillageAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PASSIVE);
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack, boolean tickCooldown) {

        // Effects are server-owned, so client ticks do nothing.
        if (playerEntity.method_37908().field_9236) return;

        if (!AbilityUtils.hasAbility(playerEntity, this.getId())) return;

        // Turning the toggle off removes the effect right away rather than waiting for it to
        // expire.
        if (!this.isToggleEnabled(playerEntity, "hero_of_the_village")) {
            playerEntity.method_6016(class_1294.field_18980);
            return;
        }

        // Amplifier 0, with the ambient, particle and icon flags all false, so the effect is
        // applied without visible particles or a HUD icon.
        playerEntity.method_6092(new class_1293(class_1294.field_18980,
                (int) duration(playerEntity), 0, false, false, false));
    }

    public void unEquipEvent(class_1309 livingEntity, class_1304 equipmentSlot, class_1799 previousStack,
                             class_1799 currentStack) {
        super.unequipEvent(livingEntity, equipmentSlot, previousStack, currentStack);
        livingEntity.method_6016(class_1294.field_18980);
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
        // A single toggle, enabled by default, shown with an item icon; its id must match the
        // string checked in onTick.
        return Collections.singletonList(new AbilityToggle("hero_of_the_village",
                "Hero Of The Village", true, new class_1799(class_1802.field_8687)));
    }
}
