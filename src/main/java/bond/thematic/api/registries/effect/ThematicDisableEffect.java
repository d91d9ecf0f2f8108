/*
 * The effect ticks every game tick, but its work is server-only and acts on the bearer's worn
 * suit. For each ability, an active toggle is first shut down through setActive, the toggle
 * handler and the off event. It is then treated as inactive, so the cooldown floor applies to it
 * in the same tick.
 */
package bond.thematic.api.registries.effect;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4081;

/**
 * Disables the suit abilities of the affected entity: active toggles are switched off and every
 * ability that is not running is held on a cooldown of at least 2 ticks while the effect lasts.
 */
public class ThematicDisableEffect extends ThematicStatusEffect {
    protected ThematicDisableEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        super.method_5572(entity, amplifier);
        // Clients stop here; toggles and cooldowns are changed only on the server.
        if (entity.method_37908().method_8608()) return;

        ThematicArmor armor = ThematicHelper.getArmor(entity);
        // An entity without a suit has nothing to disable.
        if (armor == null) return;
        for (ThematicAbility ability : armor.getAbilities()) {
            boolean active = AbilityUtils.isActive(entity, ability.getId());
            if (active && ability.getType() == IAbilityLike.AbilityType.TOGGLE) {
                ability.setActive(entity, 0, false);
                // After setActive(false), a toggle that still reports on is switched through its
                // handler; non-players skip this step.
                if (ability instanceof IToggleAbility toggle && toggle.isToggled(entity) && entity instanceof class_1657 player)
                    toggle.handleToggle(player, ThematicHelper.getArmorStack(player));
                ability.toggleOffEvent(entity);
                // Marking it inactive lets the cooldown step below cover the ability just shut
                // off.
                active = false;
            }
            // Only raises cooldowns below 2, so a longer cooldown is left alone: 40 stays 40,
            // while 0 becomes 2.
            if (!active && ability.getCooldown(entity) < 2) {
                ability.setCooldown(entity, 2);
            }
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // True for every tick, so method_5572 runs on each tick of the effect.
        return true;
    }
}
