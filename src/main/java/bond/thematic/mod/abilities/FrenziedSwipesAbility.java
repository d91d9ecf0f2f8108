/*
 * Variant of FistFuryAbility that adds stun and bleed effects when a player who owns this ability
 * and has it active lands a hit. localEvents hooks the overlay renderer for this ability id.
 * handleFistFuryHit checks, in order, that the attacker is a player, owns the ability and has it
 * active, then applies the effects.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IPressStatusEffect;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

public class FrenziedSwipesAbility extends FistFuryAbility implements IPressStatusEffect {
    public FrenziedSwipesAbility(String abilityId) {
        super(abilityId);
    }

    @Override
    public void localEvents() {
        OverlayAbility.renderEvents(this.getId());
    }

    private boolean handleFistFuryHit(class_1297 attacker, class_1309 target, class_1282 source, float amount) {
        // Ensure the attacker is a player
        if (!(attacker instanceof class_1657 playerEntity)) {
            return false;
        }

        if (!AbilityUtils.hasAbility(playerEntity, this.getId())) {
            return false;
        }

        if (!AbilityUtils.isActive(playerEntity, this.getId())) {
            return false;
        }

        // nextInt(10) gives 0 to 9, so matching 1 is a one-in-ten chance of a 15-tick stun on each
        // qualifying hit.
        if (Thematic.random.nextInt(10) == 1) {
            target.method_6092(new class_1293(
                    ThematicStatusEffects.STUN,
                    15,
                    1
            ));
        }


        // Bleed is applied only when absent, so further hits do not refresh its 30 ticks.
        if (!target.method_6059(ThematicStatusEffects.BLEED)) {
            target.method_6092(new class_1293(
                    ThematicStatusEffects.BLEED,
                    30,
                    1
            ));
        }

        // Returns false on every path, including after effects were applied.
        return false;
    }
}
