/*
 * Concussive blast variant that fires a three-shot burst: one blast at once, then the remaining
 * shots on timed tasks spaced DELAY_MS apart, each with its own sound.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class ConcussiveBurstAbility extends LaserBlastAbility {
    private static final int BURST_COUNT = 3;
    private static final long DELAY_MS = 200;

    public ConcussiveBurstAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(class_1657 player, class_1799 armorStack) {
        // Play firing animation
        AbilityUtils.triggerAnimation(player, "concussive_blast");
        super.onPress(player, armorStack);
    }

    @Override
    protected void fireBlasts(class_1657 player) {
        // Fire first blast immediately
        createBlast(player);

        // Schedule remaining blasts
        for (int i = 1; i < BURST_COUNT; i++) {
            // Copied into a final local so each lambda captures its own shot index. With
            // BURST_COUNT 3 and DELAY_MS 200, the scheduled shots run at 200 ms and 400 ms.
            final int shotIndex = i;
            // Each task name combines the player's method_5845 value with the shot index, so the
            // two scheduled shots get distinct keys.
            scheduleTaskMilliseconds(
                "burst_" + player.method_5845() + "_" + shotIndex,
                shotIndex * DELAY_MS,
                server -> {
                    playSound(player, "optic_blast");
                    createBlast(player);
                }
            );
        }
    }
}
