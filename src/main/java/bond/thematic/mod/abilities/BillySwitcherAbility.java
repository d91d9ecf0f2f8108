/*
 * Switches the mode of the billy club held in the main hand when the ability is pressed. The press
 * does nothing unless the main-hand item is a BillyClubWeapon; otherwise the switch is handed to
 * BillyClubSwitch for the main hand.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.mod.item.weapons.BillyClubSwitch;
import bond.thematic.mod.item.weapons.BillyClubWeapon;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public class BillySwitcherAbility extends ThematicAbility implements IPressableAbility {
    public BillySwitcherAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        class_1799 mainHandStack = player.method_6047();
        if (mainHandStack.method_7909() instanceof BillyClubWeapon) {
            // Passes the player's world and the main-hand slot, along with that hand's stack.
            BillyClubSwitch.switchMode(player.method_37908(), player, class_1268.field_5808, mainHandStack);
        }
    }
}
