package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;

import java.util.Objects;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;

import org.jetbrains.annotations.NotNull;

/**
 * Makes the user continuously attack their selected target for a period of time,
 * as long as the target stays within reach.
 */
public class FilletAbility extends ThematicAbility implements IPressableAbility, ITickableAbility {

    /**
     * Reach in blocks shared by the press check and the per-tick attack check.
     */
    private final float distance = 6.5f;

    /**
     * Basic initializer.
     */
    public FilletAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    /**
     * This function is what the keybind and ability execution itself runs.
     * It does NOT run when the ability is passively activated when the player has it equipped.
     *
     * @param playerEntity The player who is trying to use the ability.
     * @param armorStack   The stack which contains the ability.
     */
    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        // The base press runs on both sides, and again inside executePress on the server, so it
        // runs twice there.
        super.press(playerEntity, armorStack);
        if (!playerEntity.method_37908().field_9236) executePress(playerEntity, armorStack);
    }

    /**
     * Server-side part of the press: activates the ability if it is off cooldown.
     *
     * @param playerEntity Entity trying to activate the ability.
     * @param armorStack   Stack which is trying to activate the ability.
     */
    private void executePress(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if (!playerEntity.method_37908().field_9236 && getCooldown(playerEntity) <= 0.0) {
            // While active, the cooldown slot holds the remaining active time; onTick relies on
            // this.
            AbilityUtils.setActive(playerEntity, getId(), duration(playerEntity), true);
            playerEntity.method_6092(new class_1293(ThematicStatusEffects.DEADLY, (int) duration(playerEntity), 2));
        }
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Blocked when there is no target or the target is farther than 6.5 blocks.
        return (getTarget(livingEntity) == null || Objects.requireNonNull(getTarget(livingEntity)).method_5739(livingEntity) > distance);
    }

    /**
     * This method runs every tick.
     *
     * @param playerEntity The entity running the task.
     * @param armorStack   The stack that the ability is contained in.
     */
    @Override
    public void onTick(@NotNull class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        if (playerEntity.method_37908().field_9236) return;
        // When the active time runs out the ability is switched off and the cooldown slot is
        // refilled with the real cooldown.
        if (AbilityUtils.getCooldown(playerEntity, getId()) <= 0.0 && AbilityUtils.isActive(playerEntity, getId())) {
            AbilityUtils.setActive(playerEntity, getId(), cooldown(playerEntity), false);
            return;
        }
        if (AbilityUtils.isActive(playerEntity, getId())) {
            class_1297 target = getTarget(playerEntity);
            if (target != null && target.method_5739(playerEntity) <= distance) {
                // The player is turned to face the target each tick before swinging.
                playerEntity.method_5702(class_2183.class_2184.field_9851, target.method_19538());
                // A random hand is swung each tick; the attack itself is the same either way.
                if (Thematic.random.nextBoolean())
                    playerEntity.method_23667(class_1268.field_5808, true);
                else
                    playerEntity.method_23667(class_1268.field_5810, true);
                playerEntity.method_7324(target);
            }
        }
        // Runs every tick, counting down the active time first and then the cooldown.
        decrementCooldown(playerEntity);
    }

    @Override
    public boolean requiresTarget() {
        return true;
    }

    /**
     * @return The color to highlight the targeted entity.
     */
    @Override
    public class_124 targetColor() {
        return class_124.field_1079;
    }

    /**
     * Checks whether the ability can be pressed: it must be off cooldown and on the server side.
     *
     * @param player     The player who is trying to use the ability.
     * @param armorStack The stack which contains the ability.
     * @return True if they CAN use it, and false if not.
     */
    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return getCooldown(player) <= 0.0 && !player.method_37908().field_9236;
    }

    @Override
    public boolean shouldTick(class_1657 player, class_1799 armorStack) {
        // Ticking continues through the cooldown so it can count down, and while active.
        return getCooldown(player) > 0.0 || AbilityUtils.isActive(player, getId());
    }
}
