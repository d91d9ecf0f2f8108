/*
 * On press, the server plays the lightning_throw animation and schedules amplifier-many bolts.
 * Bolt i fires after 2i+1 ticks, starting with the right hand and then alternating. Each bolt's
 * direction gets random offsets in [-4, 4) on both axes. The cooldown starts at once, not after
 * the last bolt.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

/**
 * A barrage of lightning: amplifier-many bolts, one every two ticks from alternating hands, each
 * a little off the look direction.
 */
public class LightningBarrageAbility extends LightningThrowAbility {
    public LightningBarrageAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        AbilityUtils.triggerAnimation(player, "lightning_throw");
        for (int i = 0; i < (int) amplifier(player); i++) {
            boolean rightHand = i % 2 == 0;
            // Each task key holds the player's id and the bolt index, so every bolt of every
            // player gets its own key. Amplifier 3 schedules delays of 1, 3 and 5 ticks.
            scheduleTask("bolt_" + player.method_5845() + "_" + i, 2L * i + 1, server -> {
                // The hand position is read when the task runs, so it follows the player as they
                // move. If it is null, the bolt leaves from the eyes.
                class_243 hand = calculateHandPosition(player, rightHand);
                class_243 direction = calculateSpreadDirection(player, (random().nextFloat() - 0.5F) * 8.0F, (random().nextFloat() - 0.5F) * 8.0F);
                createLightningProjectile(player, hand != null ? hand : player.method_33571(), direction, 3.0F);
            });
        }
        setCooldown(player, cooldown(player));
    }
}
