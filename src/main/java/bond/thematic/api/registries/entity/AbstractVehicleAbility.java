package bond.thematic.api.registries.entity;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.data.ability.AbilityDataComponent;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2481;
import net.minecraft.class_2561;

/**
 * An ability a vehicle carries. Its active flag and cooldown are kept in the vehicle's own ability
 * data, so every vehicle has its own; holding the key is kept on the rider, as for suit abilities.
 */
public abstract class AbstractVehicleAbility extends ThematicAbility {

    public AbstractVehicleAbility(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    /**
     * Runs when the rider presses the ability's key; does nothing unless overridden.
     */
    public void press(class_1657 player, AbstractVehicleEntity vehicle) {
    }

    public void toggleOnEvent(class_1657 player, AbstractVehicleEntity vehicle) {
    }

    public void toggleOffEvent(class_1657 player, AbstractVehicleEntity vehicle) {
    }

    /**
     * Counts the vehicle's cooldown down by one tick. A toggle whose time has run out is switched
     * off and its cooldown starts.
     */
    public void tick(AbstractVehicleEntity vehicle) {
        // While the ability is active, this same count runs down first; the ability is switched
        // off only once it reaches 0.
        double cooldown = getCooldown(vehicle);
        if (cooldown > 0) {
            setCooldown(vehicle, cooldown - 1);
        } else if (isActive(vehicle, getId())) {
            // Switching off restarts the count at the full cooldown, so the ability stays unusable
            // until that runs down again.
            setActive(vehicle, getId(), cooldown(vehicle), false);
            // Only a riding player gets the off event; an empty vehicle still switches off, just
            // silently.
            if (vehicle.method_5642() instanceof class_1657 rider)
                toggleOffEvent(rider, vehicle);
        }
    }

    /**
     * The ability's name, white when ready and gray while active, cooling down or blocked.
     */
    public class_2561 display(AbstractVehicleEntity vehicle, boolean isBlocked) {
        boolean busy = isBlocked || isActive(vehicle, getId()) || getCooldown(vehicle) > 0;
        // Colours a copy, leaving the text that abilityName returned unstyled.
        return abilityName(null).method_27661().method_27692(busy ? class_124.field_1080 : class_124.field_1068);
    }

    public static boolean isActive(AbstractVehicleEntity vehicle, String abilityId) {
        AbilityDataComponent data = AbilityUtils.data(vehicle);
        // Missing data, a missing key or a non-byte value counts as inactive; only a byte of
        // exactly 1 is active.
        return data != null && data.get(abilityId + "IsActive") instanceof class_2481 nbtByte && nbtByte.method_10698() == 1;
    }

    public static void setActive(AbstractVehicleEntity vehicle, String abilityId, double cooldown, boolean active) {
        AbilityUtils.setActive(vehicle, abilityId, cooldown, active);
    }

    /**
     * Held state is keyed by player and ability id, not by vehicle.
     */
    public static boolean isHeldDown(class_1657 player, String abilityId) {
        return AbilityUtils.isHeldDown(player, abilityId);
    }

    public static void startHoldingDown(class_1657 player, String abilityId) {
        AbilityUtils.startHoldingDown(player, abilityId);
    }

    public static void stopHolding(class_1657 player, String abilityId) {
        AbilityUtils.stopHolding(player, abilityId);
    }
}
