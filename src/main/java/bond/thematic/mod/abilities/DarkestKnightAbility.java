package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.AngryBatEntity;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Ultimate: a cloud of angry bats comes to the wearer's call (amplifier-many) and fights until
 * the ability ends, when the bats leave (AngryBatEntity removes itself). Nothing stuns the wearer
 * meanwhile.
 */
public class DarkestKnightAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public DarkestKnightAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // The amplifier, truncated, sets the bat count; at 0 or below none come.
        for (int i = 0; i < (int) amplifier(player); i++) {
            AngryBatEntity bat = new AngryBatEntity(player.method_37908(), player);
            // The owner is set on the bat as well as passed in.
            bat.setOwner(player);
            // Each bat starts within one block of the wearer on x and z, and one to two blocks
            // above the feet.
            bat.method_30634(player.method_23317() + random().nextDouble() * 2 - 1, player.method_23318() + 1 + random().nextDouble(),
                    player.method_23321() + random().nextDouble() * 2 - 1);
            player.method_37908().method_8649(bat);
        }
    }

    /**
     * Stun immunity holds only while the ability is active.
     */
    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        return AbilityUtils.isActive(livingEntity, getId());
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
