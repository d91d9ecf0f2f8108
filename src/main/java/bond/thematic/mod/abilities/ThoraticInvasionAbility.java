package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Vibrates a hand through the chest of the closest target in range: the ability's damage and
 * bleeding for the duration. The wearer vibrates while it is active (StatusEffectRenderLayer asks
 * isVibrating).
 */
public class ThoraticInvasionAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public ThoraticInvasionAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    /**
     * True while any ThoraticInvasionAbility instance is active on the entity.
     */
    public static boolean isVibrating(class_1309 entity) {
        return ThematicHelper.instanceActive(entity, ThoraticInvasionAbility.class);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // Passes true where TentacleThrow, TrenchCall and WhirlwindAmbush pass false.
        class_1309 target = AbilityUtils.selectTarget(player, range(player), range(player), range(player), true);
        if (target == null) return;

        player.method_6104(player.method_6058());
        target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
        // Duration and amplifier are truncated to int: 2.9 gives 2, so an amplifier of 0.9 gives
        // level 0.
        target.method_6092(new class_1293(ThematicStatusEffects.BLEED, (int) duration(player), (int) amplifier(player)));
    }
}
