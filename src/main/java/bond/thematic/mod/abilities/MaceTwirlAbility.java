/*
 * On activation, the held NthMace plays its "twirl" animation on its "Mace" controller. While the
 * ability is active, each tick where the wearer's age is a multiple of 10 strikes every area
 * target in range for the ability's damage. isBlocked requires the mace in the main hand.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.item.weapons.NthMace;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

import software.bernie.geckolib.animatable.GeoItem;

/**
 * Twirls the Nth metal mace for the duration (the mace's "twirl" animation), striking everything
 * in range every half second. Only usable with the mace in the main hand.
 */
public class MaceTwirlAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public MaceTwirlAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        class_1799 stack = player.method_6047();
        // The animation needs a server world to get or assign the stack's GeoItem id. On the
        // client, or without the mace in hand, no animation plays.
        if (stack.method_7909() instanceof NthMace mace && player.method_37908() instanceof class_3218 world) {
            mace.triggerAnim(player, GeoItem.getOrAssignId(stack, world), "Mace", "twirl");
        }
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        // The gate uses the wearer's age, not the time since activation. A 100-tick activation
        // therefore strikes 10 times, whatever tick it began on.
        if (player.field_6012 % 10 != 0) return;
        for (class_1309 target : AbilityUtils.aoeTargets(player, range(player))) {
            // The damage is sourced as a player attack by the wearer.
            target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
        }
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // The mace check runs before the base checks, so a missing mace always blocks the ability.
        if (!(livingEntity.method_6047().method_7909() instanceof NthMace)) return true;
        return super.isBlocked(livingEntity);
    }
}
