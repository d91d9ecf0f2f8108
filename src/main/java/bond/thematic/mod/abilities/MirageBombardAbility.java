package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.mod.entity.living.MirageBombardEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Splits off amplifier-many speed mirages around the wearer that charge and punch nearby targets
 * (MirageBombardEntity). They hit for this ability's damage and vanish once it is no longer
 * active.
 */
public class MirageBombardAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public MirageBombardAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // An amplifier of 0 spawns no mirages.
        int count = (int) amplifier(player);
        for (int i = 0; i < count; i++) {
            // Evenly spaced in a ring, e.g. 4 mirages land at 0, 90, 180 and 270 degrees; the
            // arithmetic is floating point, so there is no integer rounding.
            double angle = 2 * Math.PI * i / count;
            MirageBombardEntity mirage = new MirageBombardEntity(player.method_37908());
            mirage.setOwner(player);
            // Two blocks out from the wearer at its height, facing where the wearer faces.
            mirage.method_5808(player.method_23317() + Math.cos(angle) * 2, player.method_23318(), player.method_23321() + Math.sin(angle) * 2,
                    player.method_36454(), player.method_36455());
            player.method_37908().method_8649(mirage);
        }
    }
}
