package bond.thematic.api.ability;

import net.minecraft.class_1309;
import net.minecraft.class_3532;

/**
 * An ability that sends the entities it hits spinning round.
 */
public interface ISpinTarget {

    /**
     * Turns the target by {@code degreesPerTick} every server tick for {@code ticks} ticks.
     */
    default void spin(class_1309 target, float degreesPerTick, int ticks) {
        // Server only. A target that is missing or a non-positive tick count does nothing.
        if (target == null || target.method_37908().field_9236 || ticks <= 0) return;

        // One key per entity, so spinning the same target again replaces the earlier spin and its
        // end task.
        String key = "spin_" + target.method_5845();
        ServerTimer.INSTANCE.scheduleRepeating(key, 1, server -> {
            // A dead target stops the spin early; its end task later cancels a key that is already
            // gone.
            if (!target.method_5805()) {
                ServerTimer.INSTANCE.cancel(key);
                return;
            }
            float yaw = class_3532.method_15393(target.method_36454() + degreesPerTick);
            target.method_36456(yaw);
            target.method_5847(yaw);
            target.method_5636(yaw);
        });
        ServerTimer.INSTANCE.schedule(key + "_end", ticks, server -> ServerTimer.INSTANCE.cancel(key));
    }
}
