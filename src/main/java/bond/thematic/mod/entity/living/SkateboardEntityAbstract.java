/*
 * Sets up a rideable ground vehicle with an eject ability, an acceleration of 0.04 and a top speed
 * of 1.2, and keeps a skateboarding animation in step with riding. The animation starts when a
 * player becomes a passenger. It stops when the player is removed or when the vehicle itself is
 * removed. Every position update places the passenger slightly above the board.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.AbstractGroundVehicleEntity;
import bond.thematic.api.registries.entity.VehicleConfig;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.abilities.vehicle.VehicleAbilities;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

public class SkateboardEntityAbstract extends AbstractGroundVehicleEntity {

    public SkateboardEntityAbstract(class_1937 level) {
        super(ThematicEntities.SKATEBOARD_ENTITY_TYPE, level);
        addAbility(VehicleAbilities.getAbility("eject"));

        this.config = new VehicleConfig.Builder()
                .accelerationRate(0.04F)
                .maxSpeed(1.2F)
                .build();
    }

    @Override
    protected void method_5627(class_1297 passenger) {
        super.method_5627(passenger);
        if (passenger instanceof class_1657 player) {
            AbilityUtils.triggerAnimation(player, "ride_skateboard");
        }
    }

    @Override
    protected void method_5793(class_1297 passenger) {
        // The animation is stopped before super runs, while the player is still a passenger.
        if (passenger instanceof class_1657 player) {
            AbilityUtils.stopAnimation(player, "ride_skateboard");
        }
        super.method_5793(passenger);
    }

    @Override
    public void method_36209() {
        // Only the passenger returned by method_5642 is handled here, and its animation is stopped
        // before the superclass removal runs.
        if (this.method_5642() instanceof class_1657 player) {
            AbilityUtils.stopAnimation(player, "ride_skateboard");
        }
        super.method_36209();
    }

    @Override
    protected void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) {
        // Super places the passenger first and the call below then moves it again, so the 0.1
        // raise is the position that sticks.
        super.method_5865(passenger, positionUpdater);
        // Keep player on top of skateboard
        positionUpdater.accept(passenger, this.method_23317(), this.method_23318() + 0.1, this.method_23321());
    }
}
