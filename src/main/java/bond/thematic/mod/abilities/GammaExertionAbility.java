/*
 * onActivate damages each entity that AbilityUtils.aoeTargets returns within range(player) and
 * throws it away from the player and upward. It then gives the player the effect that makes it
 * stronger, for duration(player) ticks at the configured amplifier.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

/**
 * Lets the gamma out: a shockwave throws back and hurts everything in range, and the wearer is
 * stronger for the duration.
 */
public class GammaExertionAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public GammaExertionAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        for (class_1309 target : AbilityUtils.aoeTargets(player, range(player))) {
            target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
            // A normalised direction from the player to the target; a target standing exactly on
            // the player gives a zero vector and is only lifted.
            class_243 away = target.method_19538().method_1020(player.method_19538()).method_1029();
            // The velocity is replaced, not added to. Example: a target due east gets (1.5, 0.5,
            // 0) at any distance, since the direction has length 1.
            target.method_18799(away.method_1021(1.5).method_1031(0.0, 0.5, 0.0));
            // Flags the changed velocity so that it reaches the client; without the flag, a struck
            // player may not be thrown.
            target.field_6037 = true;
        }
        player.method_6092(new class_1293(class_1294.field_5910, (int) duration(player), (int) amplifier(player)));
    }
}
