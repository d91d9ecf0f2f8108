/*
 * On the server, finds the closest living entity within the detection range through
 * IRaycastDetectionAbility; that range equals the ability's range. It deals that entity the
 * ability's damage as a player attack and withers it, and the cooldown starts only on a hit.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.IRaycastDetectionAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Stares down whatever the player looks at within range: it takes the ability's damage and
 * withers for the duration.
 */
public class DeathStareAbility extends ThematicAbility implements IPressableAbility, IRaycastDetectionAbility {
    public DeathStareAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public double getDetectionRange(@NotNull class_1657 player) {
        // Detection range follows the ability's range, so the two always match.
        return range(player);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        class_1309 target = findClosestLivingEntity(player, getDetectionRange(player), 1.0);
        // A null result means nothing was found, and the press ends with no damage and no
        // cooldown.
        if (target == null) return;

        target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
        // Vanilla wither at the truncated duration and amplifier, where amplifier 0 is level I.
        target.method_6092(new class_1293(class_1294.field_5920, (int) duration(player), (int) amplifier(player)));
        setCooldown(player, cooldown(player));
    }
}
