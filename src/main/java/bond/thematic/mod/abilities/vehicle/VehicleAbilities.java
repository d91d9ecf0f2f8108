package bond.thematic.mod.abilities.vehicle;

import bond.thematic.api.registries.entity.AbstractVehicleAbility;
import bond.thematic.api.registries.entity.AbstractVehicleEntity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1657;

/**
 * The abilities vehicles carry, registered once at start by id; vehicles look them up in their
 * constructors.
 */
public class VehicleAbilities {
    /**
     * Keyed by ability id, so a second register with the same id replaces the first.
     */
    private static final Map<String, AbstractVehicleAbility> ABILITIES = new HashMap<>();

    public static void init() {
        // Throws the rider off and up, clear of the vehicle.
        register(new AbstractVehicleAbility("eject", AbstractVehicleAbility.AbilityType.PRESS) {
            @Override
            public void press(class_1657 player, AbstractVehicleEntity vehicle) {
                player.method_5848();
                player.method_5762(0.0, 1.0, 0.0);
                // This flags the new velocity as changed, so the upward throw reaches the player's
                // client.
                player.field_6037 = true;
            }
        });
    }

    private static void register(AbstractVehicleAbility ability) {
        ABILITIES.put(ability.getId(), ability);
    }

    public static AbstractVehicleAbility getAbility(String id) {
        // Returns null for an unknown id, or for any id before init has run.
        return ABILITIES.get(id);
    }
}
