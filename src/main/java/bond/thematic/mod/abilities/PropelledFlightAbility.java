/*
 * Adds a particle trail to FlightAbility. On each tick, while the player is fall-flying or flying
 * by abilities, flames are spawned at its feet.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.ITickableAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

import org.jetbrains.annotations.NotNull;

/**
 * FlightAbility's flight, propelled by thrusters: while the wearer flies, flames trail from its
 * feet.
 */
public class PropelledFlightAbility extends FlightAbility implements ITickableAbility {
    public PropelledFlightAbility(String abilityId) {
        super(abilityId);
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        // The server-world check keeps the particles on the server and also gives the world needed
        // to send them. It runs whatever value tickCooldown has.
        if (player.method_37908() instanceof class_3218 world && (player.method_6128() || player.method_31549().field_7479)) {
            // Each tick spawns two particles at the feet, spread 0.1 horizontally and not at all
            // vertically.
            world.method_14199(class_2398.field_11240, player.method_23317(), player.method_23318(), player.method_23321(), 2, 0.1, 0.0, 0.1, 0.01);
        }
    }
}
