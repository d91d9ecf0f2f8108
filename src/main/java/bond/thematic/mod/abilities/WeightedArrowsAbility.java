/*
 * A server projectile-hit listener pushes the struck entity along the arrow's horizontal flight
 * and slightly up when an arrow-type projectile, owned by a living entity that has this ability,
 * hits a living entity.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.callbacks.ProjectileHitEventCallback;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_243;

/**
 * The wearer's arrows are weighted: whatever one hits is knocked back hard along its flight.
 */
public class WeightedArrowsAbility extends PassiveAbility {
    public WeightedArrowsAbility(String abilityId) {
        super(abilityId);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        ProjectileHitEventCallback.EVENT.register((projectile, entity) -> {
            if (projectile instanceof class_1665 && projectile.method_24921() instanceof class_1309 shooter
                    && entity instanceof class_1309 target && AbilityUtils.hasAbility(shooter, getId())) {
                // The flight is flattened to XZ, normalized and scaled to 1.5, so a fast arrow
                // pushes no harder than a slow one; a velocity of (3, -1, 4) gives (0.9, 0, 1.2).
                class_243 push = projectile.method_18798().method_18805(1.0, 0.0, 1.0).method_1029().method_1021(1.5);
                // The push is added to the target's current motion rather than replacing it.
                target.method_5762(push.field_1352, 0.3, push.field_1350);
                target.field_6037 = true;
            }
            // The arrow still hits.
            return false;
        });
    }
}
