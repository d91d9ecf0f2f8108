/*
 * While the ability is toggled on, shouldTick lets onTick run every 20th tick. Each run renews a
 * 40-tick fire-resistance effect and sets the player's burn timer to 40, so both overlap between
 * runs and never lapse. onToggleOff puts the fire out, and a separate hit listener ignites targets
 * only while the ability is active.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * "Flame on!": switched on, the wearer burns without harm (fire resistance) and sets alight
 * whatever it hits for the duration.
 */
public class FlameOnAbility extends ThematicAbility implements IToggleAbility, ITickableAbility {
    public FlameOnAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.TOGGLE);
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (player.method_37908().field_9236) return;
        player.method_6092(new class_1293(class_1294.field_5918, 40, 0, false, false, true));
        player.method_20803(40);
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return isToggled(player) && player.field_6012 % 20 == 0;
    }

    @Override
    public void onToggleOff(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Setting the timer to 0 stops the burning at once instead of letting up to 40 ticks run
        // out.
        player.method_20803(0);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> {
            if (attacker instanceof class_1657 player && AbilityUtils.isActive(player, getId())) {
                // Uses isActive, not hasAbility as ElectricAbility does, so hits only ignite while
                // the toggle is on. The target's burn timer is set to duration(player), replacing
                // whatever it had.
                target.method_20803((int) duration(player));
            }
            return false;
        });
    }
}
