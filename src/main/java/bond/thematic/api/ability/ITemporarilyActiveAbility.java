package bond.thematic.api.ability;

import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public interface ITemporarilyActiveAbility extends IPressableAbility, ITickableAbility {

    @Override
    default void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Activation runs only on the logical server so the active state is set once.
        if (player.method_37908().field_9236) return;
        if (!canPress(player, armorStack)) return;

        // The cooldown slot first holds the active duration; onTick counts it down before
        // switching to the real cooldown.
        AbilityUtils.setActive(player, ((ThematicAbility) this).getId(), ((ThematicAbility) this).duration(player), true);
        onActivate(player, armorStack);
    }

    /**
     * Called every tick when the ability is active.
     * Override this method to implement active state behavior.
     *
     * @param player The player with the ability
     * @param armorStack The armor stack containing the ability
     */
    default void onActiveTick(class_1657 player, class_1799 armorStack) {
    }

    /**
     * Called server side when the ability effect is applied.
     *
     * @param player The player with the ability
     * @param armorStack The armor stack containing the ability
     */
    default void onActivate(class_1657 player, class_1799 armorStack) {
    }

    /**
     * Called server side when the ability effect ends.
     *
     * @param player The player with the ability
     * @param armorStack The armor stack containing the ability
     */
    default void onDeactivate(class_1657 player, class_1799 armorStack) {
    }


    @Override
    default void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        // Client-side ticks are skipped so the countdown only advances on the server.
        if (player.method_37908().field_9236) return;

        ThematicAbility ability = ((ThematicAbility) this);

        if (AbilityUtils.isActive(player, ability.getId())) {
            onActiveTick(player, armorStack);
            // When the active time runs out, the ability is marked inactive with its full cooldown
            // before onDeactivate runs, so that hook sees the ability already on cooldown.
            if (ability.getCooldown(player) <= 0) {
                AbilityUtils.setActive(player, ability.getId(), ability.cooldown(player), false);
                onDeactivate(player, armorStack);
            } else {
                ability.decrementCooldown(player);
            }
        } else if(ability.getCooldown(player) > 0) {
            ability.decrementCooldown(player);
        }
    }

    @Override
    default boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return false;
        // This also ticks at cooldown exactly 0, so a finished ability keeps ticking here.
        return AbilityUtils.isActive(player, this.getId()) || AbilityUtils.getCooldown(player, this.getId()) >= 0;
    }

    @Override
    default boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        ThematicAbility ability = ((ThematicAbility) this);
        // Extends the base check, so isBlocked is still consulted for these abilities.
        return IPressableAbility.super.canPress(player, armorStack) && ability.getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }
}
