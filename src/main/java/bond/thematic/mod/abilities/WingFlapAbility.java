/*
 * Implements a timed wing-flap ability. Activating it applies a status effect and launches the
 * player upward, and each tick while it stays active it damages and scatters nearby entities. The
 * activation and active-period bookkeeping come from the ITemporarilyActiveAbility defaults, which
 * onActivate calls before adding its own effects.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class WingFlapAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    public WingFlapAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }


    @Override
    public void onActiveTick(class_1657 playerEntity, class_1799 armorStack) {
        // Each target takes player-attack damage and gets a random extra push of 0 to just under
        // 0.25 on each axis. Because nextFloat is never negative, the push only ever adds to X, Y
        // and Z velocity.
        List<class_1309> targets = AbilityUtils.aoeTargets(playerEntity, (float) range(playerEntity), 1.0, (float) range(playerEntity));
        targets.forEach(entity -> {
            entity.method_5643(entity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
            entity.method_18799(entity.method_18798().method_1031(
                    random().nextFloat() * 2 / 8.0F,
                    random().nextFloat() * 2 / 8.0F,
                    random().nextFloat() * 2 / 8.0F));
            entity.field_6007 = true;
            entity.field_6037 = true;
        });
        // Replays the animation only when the cooldown is 0 or a multiple of 40. For example, a
        // cooldown of 80 plays it and 79 does not, so it does not restart on every tick.
        if (getCooldown(playerEntity) == 0 || getCooldown(playerEntity) % 40 == 0) {
            AbilityUtils.triggerAnimation(playerEntity, "hawkgirl.wingflap");
        }
    }

    @Override
    public void onActivate(class_1657 playerEntity, class_1799 armorStack) {
        ITemporarilyActiveAbility.super.onActivate(playerEntity, armorStack);
        // Also apply levitation
        playerEntity.method_37222(new class_1293(ThematicStatusEffects.field_5907, (int) duration(playerEntity), (int) amplifier(playerEntity)), null);
        // The upward boost of 1 is added on top of the current velocity, after the parent
        // activation has run.
        playerEntity.method_18799(playerEntity.method_18798().method_1031(0, 1, 0));
        playerEntity.field_6007 = true;
        playerEntity.field_6037 = true;
    }
}
