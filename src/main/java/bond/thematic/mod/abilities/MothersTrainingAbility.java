package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * The assassin's training from the wearer's mother: unseen and stronger for the duration (the name
 * tag is hidden too, PlayerEntityRendererMixin).
 */
public class MothersTrainingAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public MothersTrainingAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // Invisibility stays at amplifier 0 with particles hidden, while strength scales with the
        // amplifier.
        player.method_6092(new class_1293(class_1294.field_5905, (int) duration(player), 0, false, false));
        player.method_6092(new class_1293(class_1294.field_5910, (int) duration(player), (int) amplifier(player)));
    }
}
