package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

/**
 * EvadeAbility on wings: one beat carries the wearer back and up, and every hit is evaded for the
 * duration (FlightAnimations shows the wing evade meanwhile).
 */
public class WingEvadeAbility extends EvadeAbility {
    public WingEvadeAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // Replaces EvadeAbility's onActivate without calling super; velocity becomes 1.5 against
        // the flattened look direction and 0.8 up.
        class_243 back = player.method_5828(1.0F).method_18805(1.0, 0.0, 1.0).method_1029().method_1021(-1.5);
        player.method_18800(back.field_1352, 0.8, back.field_1350);
        player.field_6037 = true;
    }
}
