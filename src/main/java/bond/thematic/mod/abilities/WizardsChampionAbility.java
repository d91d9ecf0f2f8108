/*
 * Activation spawns a cosmetic lightning bolt at the wearer, which shows but does no damage and
 * lights no fire, then grants three status effects for the duration: one at the ability's
 * amplifier and two at a fixed amplifier of 1.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * The wizard's champion: lightning strikes the wearer (it only shows) and fills it with the
 * wizard's power for the duration: strength, speed and resistance.
 */
public class WizardsChampionAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public WizardsChampionAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // The bolt is built straight from the lightning entity type, then placed at the wearer's
        // feet before it is added to the world.
        class_1538 bolt = new class_1538(class_1299.field_6112, player.method_37908());
        bolt.method_29498(true);
        bolt.method_33574(player.method_19538());
        player.method_37908().method_8649(bolt);

        player.method_6092(new class_1293(class_1294.field_5910, (int) duration(player), (int) amplifier(player)));
        // Amplifier 1 is the effect's second level, whatever amplifier(player) returns.
        player.method_6092(new class_1293(class_1294.field_5904, (int) duration(player), 1));
        player.method_6092(new class_1293(class_1294.field_5907, (int) duration(player), 1));
    }
}
