/*
 * Activation picks a target and stores it on the player under TARGET_KEY, so every later tick
 * finds the same entity. Active ticks act only in a server world and only when the player's tick
 * counter is a multiple of 20. They read the stored entity back and stop if it is absent, not a
 * living entity, or dead.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

/**
 * Stalks the closest target in range for the duration: once a second the stalker's figure
 * appears somewhere near the target (the "stalk" particle draws the stalker's suit) and darkness
 * closes in on it.
 */
public class StalkAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    private static final String TARGET_KEY = "stalk_target";

    public StalkAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        AbilityUtils.storeEntity(player, TARGET_KEY, AbilityUtils.selectTarget(player, range(player), range(player), range(player), false));
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        if (player.field_6012 % 20 != 0 || !(player.method_37908() instanceof class_3218 world)) return;

        class_1297 stalked = AbilityUtils.getEntity(player, TARGET_KEY, world);
        if (!(stalked instanceof class_1309 target) || !target.method_5805()) return;

        // nextDouble() * 8 - 4 spans -4 to 4 along x and z; e.g. 0.25 gives -2.
        world.method_14199(ThematicParticleTypes.STALK, target.method_23317() + random().nextDouble() * 8 - 4, target.method_23318(),
                target.method_23321() + random().nextDouble() * 8 - 4, 1, 0.0, 0.0, 0.0, 0.0);
        // Lasting 40 ticks but renewed every 20, the effect does not lapse while the target stays
        // stored and alive.
        target.method_6092(new class_1293(class_1294.field_38092, 40, 0));
    }
}
