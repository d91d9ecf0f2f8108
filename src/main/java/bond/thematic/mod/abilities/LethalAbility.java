/*
 * Provides a passive ability that gives a player's hits a random chance to cause bleeding. Its hit
 * listener acts only for player attackers that own the ability. It rolls a chance based on the
 * damage stat and applies bleed, with length and level from the duration and amplifier stats, only
 * if the target is not already bleeding. The listener returns false on every path.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

public class LethalAbility extends PassiveAbility {
    public LethalAbility(String id) {
        super(id);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        HitEntityCallback.EVENT.register(this::handleLethalHit);
    }

    private boolean handleLethalHit(class_1297 attacker, class_1309 target, class_1282 source, float damage) {
        if (attacker instanceof class_1657 player) {
            if (!AbilityUtils.hasAbility(player,this.getId())) return false;

            // nextInt(n) returns 0..n-1 and only the value 1 triggers. With damage 10 the chance
            // is 1 in 10 per hit.
            if (Thematic.random.nextInt((int)this.damage(player)) == 1 && !target.method_6059(ThematicStatusEffects.BLEED)) {
                target.method_6092(new class_1293(ThematicStatusEffects.BLEED, (int) this.duration(player), (int) this.amplifier(player)));
            }

            return false;
        }
        return false;
    }
}
