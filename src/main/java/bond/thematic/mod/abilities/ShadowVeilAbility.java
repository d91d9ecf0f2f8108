/*
 * On activation, gives the player an effect for duration(player) ticks at amplifier 0, with its
 * ambient and particle flags false. On deactivation, removes that effect type, so ending early
 * does not leave it running.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Wraps the wearer in shadow for the duration: invisible, and its name tag is hidden
 * (PlayerEntityRendererMixin).
 */
public class ShadowVeilAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public ShadowVeilAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        player.method_6092(new class_1293(class_1294.field_5905, (int) duration(player), 0, false, false));
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 armorStack) {
        // Removal goes by effect type, so it also clears that effect if another source applied it.
        player.method_6016(class_1294.field_5905);
    }
}
