/*
 * Charges a leap while the ability key is held and releases it when the key is let go. Each held
 * tick adds one to the player's stored timeHolding counter, capped at 100. On release, the counter
 * sets the launch strength, a delayed area damage and the cooldown, and is then reset to zero.
 * Released ticks with nothing charged only decrement the cooldown. suffix shows the charge in
 * seconds, and isBlocked refuses use when method_24828 is false.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IHoldableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.util.AbilityUtils;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2561;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChargeAbility extends ThematicAbility implements IHoldableAbility, ITickableAbility {
    public ChargeAbility(final String abilityId, final IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onTick(final @NotNull class_1657 player, final @NotNull class_1799 armorStack, final boolean tickCooldown) {
        if (AbilityUtils.isHeldDown(player, this.getId())) {
            int timeHolding = AbilityUtils.getInteger(player, "timeHolding");
            // The cap of 100 held ticks shows as 5.0s in suffix (100 / 20).
            if (timeHolding < 100) {
                AbilityUtils.storeInteger(player, "timeHolding", timeHolding + 1);
            }
        } else {
            int timeHolding = AbilityUtils.getInteger(player, "timeHolding");
            if (timeHolding > 0) {
                AnimationManager.triggerAnimation(player, "leap");
                // Speed grows linearly with the charge: 100 ticks held gives 7.5, and 20 ticks
                // gives 1.5.
                final float speed = timeHolding * 0.075F;
                final class_243 lookVec = player.method_5720();
                class_243 launchVec = lookVec.method_1021(speed);
                // Looks whose vertical component is under 0.2 get an extra 0.5 upward added to the
                // launch.
                if (lookVec.field_1351 < 0.2D)
                    launchVec = launchVec.method_1031(0, 0.5D, 0);
                // The launch is added to the current velocity rather than replacing it.
                player.method_18799(player.method_18798().method_1019(launchVec));
                player.field_6007 = true;
                player.field_6037 = true;

                // This effectively-final copy lets the scheduled lambda capture the adjusted
                // vector.
                final class_243 finalLaunchVec = launchVec;
                this.scheduleTask("dmg", 10L, (server) -> {
                    // The launch vector's three components are passed as the area arguments to
                    // aoeTargets.
                    final List<class_1309> targets = AbilityUtils.aoeTargets(player, finalLaunchVec.field_1352, finalLaunchVec.field_1351, finalLaunchVec.field_1350);
                    // The bonus is one per 5 ticks held, so 100 ticks adds 20 to the base damage.
                    // timeHolding is the local value captured at release, so the reset below does
                    // not zero it.
                    final float damageAmount = (float) this.damage(player) + (float) timeHolding / 5;
                    for (class_1309 target : targets) {
                        if (target == player) {
                            continue;
                        }
                        target.method_5643(player.method_48923().method_48812(player), damageAmount);
                        // Each target is pushed along half of the launch vector.
                        target.method_18799(target.method_18798().method_1019(finalLaunchVec.method_1021(0.5)));
                        target.field_6007 = true;
                        target.field_6037 = true;
                    }
                });

                // Cooldown scales with the charge: 100 ticks held gives 400.
                this.setCooldown(player, timeHolding * 4);
                AbilityUtils.storeInteger(player, "timeHolding", 0);
            } else {
                this.decrementCooldown(player, 1.0);
            }
        }
    }

    @Override
    public @Nullable class_2561 suffix(final class_1657 player) {
        int timeHolding = AbilityUtils.getInteger(player, "timeHolding");
        // While cooling down, the inherited suffix is shown. Otherwise the charge is shown in
        // seconds; for example, 30 ticks held displays " - 1.5s".
        if (this.getCooldown(player) > 0.0D)
            return super.suffix(player);
        return class_2561.method_30163(" - " + String.format("%.1fs", (float) timeHolding / 20));
    }

    @Override
    public boolean isBlocked(final class_1309 livingEntity) {
        if(!livingEntity.method_24828())
            return true;
        return super.isBlocked(livingEntity);
    }

    @Override
    public boolean shouldTick(final @NotNull class_1657 player, final @NotNull class_1799 armorStack) {
        // Always ticks, so the release and the cooldown are handled even when the key is not held.
        return true;
    }
}
