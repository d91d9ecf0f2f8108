/*
 * Lets listed launch abilities break a target free of the GROUNDED effect for a short window. When
 * one of these abilities launches a target, the launch callback removes GROUNDED from it and
 * stores a deadline tick on it. The grounded-override callback later reads that stored value and
 * answers true until the world time passes it. The proposed launch velocity is returned unchanged
 * on every path.
 */
package bond.thematic.api.registries.effect;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.GroundedOverrideCallback;
import bond.thematic.api.callbacks.LaunchEntityCallback;
import bond.thematic.api.util.AbilityUtils;

import java.util.Set;

import net.minecraft.class_1309;
import net.minecraft.class_243;

import org.jetbrains.annotations.Nullable;

/**
 * On high-impact launch abilities: clear GROUNDED from the target and store a
 * short tick window during which the grounded effect is overridden.
 */
public final class LaunchGroundedHandler {

    public static final String GROUNDED_OVERRIDE_UNTIL_KEY = "grounded_override_until";

    private static final int GROUNDED_OVERRIDE_TICKS = 30;

    private static final Set<String> HIGH_IMPACT_LAUNCH_ABILITIES = Set.of(
        "sonic_strikes"
    );

    /**
     * Guards register so the two callbacks are hooked at most once per class load, even if
     * register is called again.
     */
    private static boolean registered = false;

    private LaunchGroundedHandler() {
    }

    public static void register() {
        if (registered) {
            return;
        }
        registered = true;

        LaunchEntityCallback.EVENT.register(LaunchGroundedHandler::handleLaunch);
        GroundedOverrideCallback.EVENT.register(LaunchGroundedHandler::shouldOverrideGrounded);
    }

    private static class_243 handleLaunch(@Nullable ThematicAbility ability, class_1309 launcher, class_1309 target, class_243 proposedVelocity) {
        if (ability == null) {
            return proposedVelocity;
        }

        String abilityId = ability.getId();
        if (!HIGH_IMPACT_LAUNCH_ABILITIES.contains(abilityId)) {
            return proposedVelocity;
        }

        if (target.method_6059(ThematicStatusEffects.GROUNDED)) {
            target.method_6016(ThematicStatusEffects.GROUNDED);
        }

        // The deadline is the current world time plus 30, cast to int; at time 1000 it stores
        // 1030, and the override then holds through tick 1030 inclusive.
        int untilTick = (int) (target.method_37908().method_8510() + GROUNDED_OVERRIDE_TICKS);
        AbilityUtils.storeInteger(target, GROUNDED_OVERRIDE_UNTIL_KEY, untilTick);

        return proposedVelocity;
    }

    private static boolean shouldOverrideGrounded(class_1309 entity) {
        if (entity == null || entity.method_37908() == null) {
            return false;
        }

        int untilTick = AbilityUtils.getInteger(entity, GROUNDED_OVERRIDE_UNTIL_KEY);
        // A stored value of zero or less is read as no active window.
        if (untilTick <= 0) {
            return false;
        }

        return entity.method_37908().method_8510() <= untilTick;
    }
}
