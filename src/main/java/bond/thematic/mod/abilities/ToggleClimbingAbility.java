/*
 * A toggle ability that is forced active whenever an equip event reaches it, after the parent's
 * handling. Its default wheel icon comes from a fixed item.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public class ToggleClimbingAbility extends ThematicAbility implements IToggleAbility {
    public ToggleClimbingAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.TOGGLE);
    }

    @Override
    public void equipEvent(class_1309 livingEntity, class_1304 equipmentSlot, class_1799 itemStack, class_1799 equipStack) {
        super.equipEvent(livingEntity, equipmentSlot, itemStack, equipStack);
        // Runs on every equip event, after the parent, so equipping turns the ability on without a
        // toggle, whatever its earlier state.
        AbilityUtils.setActive(livingEntity, this.getId(), 0.0, true);
    }

    @Override
    public class_1799 getDefaultWheelIcon() {
        return class_1802.field_8121.method_7854();
    }
}
