/*
 * On the server, spawns a lightning bolt at the feet of each living entity that AbilityUtils finds
 * within range. It also deals each one the ability's damage as a player attack, then starts the
 * cooldown.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Calls down lightning on everything in range; each struck target also takes the ability's
 * damage.
 */
public class DivineWrathAbility extends ThematicAbility implements IPressableAbility {
    public DivineWrathAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        for (class_1309 target : AbilityUtils.aoeTargets(player, range(player))) {
            class_1538 bolt = new class_1538(class_1299.field_6112, player.method_37908());
            // Cosmetic lightning only shows and sounds; it does no damage and sets no fire, which
            // is why the damage is dealt directly below.
            bolt.method_29498(true);
            // Placed where the target stands at the moment of the press; the bolt does not follow
            // it.
            bolt.method_33574(target.method_19538());
            player.method_37908().method_8649(bolt);
            // Credited to the player as an attack, so kills count as theirs.
            target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
        }
        setCooldown(player, cooldown(player));
    }
}
