package bond.thematic.mod.abilities;

import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.registries.particle.system.CircleParticle;

import net.minecraft.class_1657;

/**
 * A ring-construct bat swarm, one per corps ("willpower_bat_swarm", ...): the bat swarm, ending
 * in a burst of the corps' colour.
 */
public class ConstructAbilityBatSwarm extends BatswarmAbility {
    private final CorpsType corpsType;

    public ConstructAbilityBatSwarm(String abilityId, CorpsType corpsType) {
        super(abilityId);
        this.corpsType = corpsType;
    }

    public static ConstructAbilityBatSwarm createForCorps(CorpsType corpsType) {
        // A null corps falls back to GREEN, so the id and particle always have a corps.
        CorpsType actualCorpsType = corpsType != null ? corpsType : CorpsType.GREEN;
        // The id comes from the corps, one id per corps.
        return new ConstructAbilityBatSwarm(actualCorpsType.createAbilityId("bat_swarm"), actualCorpsType);
    }

    @Override
    public CircleParticle getFinisherParticleData(class_1657 player) {
        // The burst takes the stored corps' particle type.
        return new CircleParticle(4, 10, 32, corpsType.getParticleType());
    }
}
