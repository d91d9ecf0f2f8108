package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.data.player.SpeedForceDimensionManager;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Vibrates the wearer through solid blocks for the duration: EntityMixin moves an active wearer
 * through walls, and the armor renderers draw the vibration. A press takes the wearer into the
 * Speed Force.
 */
public class QuantumTunnelingAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public QuantumTunnelingAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // Activation only enters the Speed Force; EntityMixin, not this method, moves an active
        // wearer through walls.
        SpeedForceDimensionManager.enterSpeedForce(player);
    }
}
