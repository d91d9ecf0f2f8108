/*
 * Laser blast variant that fires one ricochet projectile. onPress triggers the "concussive_blast"
 * animation before the parent press logic. fireBlasts spawns a single RicochetBlastEntity at the
 * player's method_33571 position, tagged with this ability's ID, with the damage from
 * damage(player) and the effect list. The list is the parent's effects with DISARM_EFFECT
 * appended.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.RicochetBlastEntity;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class PerfectAngleAbility extends LaserBlastAbility {

    public PerfectAngleAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(class_1657 player, class_1799 armorStack) {
        AbilityUtils.triggerAnimation(player, "concussive_blast");
        super.onPress(player, armorStack);
    }

    @Override
    protected void fireBlasts(class_1657 player) {
        List<AbilityEffect> effects = buildEffects(player);
        var blast = new RicochetBlastEntity(player.method_37908(), player, (float)damage(player), effects);
        blast.setAbilityId(getId());
        blast.method_33574(player.method_33571());
        // Launch speed is 2.48 with zero divergence, so the blast follows the player's pitch and
        // yaw exactly.
        blast.method_24919(player, player.method_36455(), player.method_36454(), 0.0f, 2.48f, 0.0f);
        player.method_37908().method_8649(blast);
    }

    @Override
    protected List<AbilityEffect> buildEffects(class_1657 player) {
        // The list returned by the parent is extended in place rather than copied before
        // DISARM_EFFECT is added.
        List<AbilityEffect> effects = super.buildEffects(player);
        effects.add(AbilityEffects.DISARM_EFFECT);
        return effects;
    }
}
