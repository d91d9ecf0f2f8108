/*
 * On the server, counts the cooldown down while it is positive. Once it reaches zero, it gives the
 * player one payout item and starts the cooldown again, so payouts repeat at the cooldown's pace.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.jetbrains.annotations.NotNull;

/**
 * Pays out one diamond each time the cooldown runs out, then starts it again.
 */
public class DiamondTimerAbility extends ThematicAbility implements ITickableAbility {
    /**
     * The item given each time. The public constructor fixes it to the vanilla diamond; the
     * protected one lets subclasses pay out something else.
     */
    private final class_1792 payout;

    public DiamondTimerAbility(String abilityId, IAbilityLike.AbilityType type) {
        this(abilityId, type, class_1802.field_8477);
    }

    protected DiamondTimerAbility(String abilityId, IAbilityLike.AbilityType type, class_1792 payout) {
        super(abilityId, type);
        this.payout = payout;
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (player.method_37908().field_9236) return;
        if (getCooldown(player) > 0) {
            // Counts down only when tickCooldown is true, so how often that flag is set decides
            // the payout rate.
            if (tickCooldown) decrementCooldown(player);
            return;
        }
        player.method_7270(new class_1799(payout));
        // A cooldown of zero or less pays out on every server tick.
        setCooldown(player, cooldown(player));
    }
}
