package bond.thematic.mod.abilities;

import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1657;

/**
 * The wearer runs across water once fast enough (LivingEntityMixin asks canRunOnWater; the
 * speed component decides what is fast enough).
 */
public class WaterRunnerAbility extends PassiveAbility {
    public WaterRunnerAbility(String abilityId) {
        super(abilityId);
    }

    public static boolean canRunOnWater(class_1657 player) {
        // All three must hold: an instance is worn, that instance is not blocked, and the speed
        // component allows it.
        return ThematicHelper.getInstanceOf(player, WaterRunnerAbility.class) instanceof WaterRunnerAbility ability
                && !ability.isBlocked(player) && EntityComponents.SPEED.get(player).canRunOnWater();
    }
}
