package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

/**
 * Runs circles fast enough to spin up a vortex for the duration: everything in range is dragged
 * in towards the wearer and lifted, and every half second takes the ability's damage.
 */
public class SonicVortexAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public SonicVortexAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        if (player.method_37908() instanceof class_3218 world) {
            // Ten particles per tick, spread half the range on X and Z around a point one block
            // above the feet.
            world.method_14199(class_2398.field_11204, player.method_23317(), player.method_23318() + 1, player.method_23321(), 10, range(player) / 2, 1.0, range(player) / 2, 0.1);
        }
        for (class_1309 target : AbilityUtils.aoeTargets(player, range(player))) {
            // A unit vector from the target to the wearer, scaled to 0.3. A target on the wearer's
            // exact spot gets no sideways pull.
            class_243 pull = player.method_19538().method_1020(target.method_19538()).method_1029().method_1021(0.3);
            // Vertical speed is replaced with 0.2 every tick, so targets keep rising while in
            // range.
            target.method_18800(pull.field_1352, 0.2, pull.field_1350);
            target.field_6037 = true;
            // Every 10 ticks, which is half a second at 20 ticks per second.
            if (player.field_6012 % 10 == 0) target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
        }
    }
}
