package bond.thematic.mod.abilities;

import bond.thematic.api.callbacks.ProjectileHitEventCallback;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_243;

/**
 * Arrows that hit the wearer are turned back and now belong to the wearer.
 */
public class ProjectileReflectAbility extends PassiveAbility {
    public ProjectileReflectAbility(String abilityId) {
        super(abilityId);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        // Returning true stops the arrow from hitting.
        ProjectileHitEventCallback.EVENT.register((projectile, entity) -> {
            // Anything but a class_1665 hitting a player with this ability gets false and is left
            // to hit as usual.
            if (!(projectile instanceof class_1665) || !(entity instanceof class_1657 player) || !AbilityUtils.hasAbility(player, getId())) return false;
            class_243 velocity = projectile.method_18798();
            // Only the horizontal parts are flipped. Example: (0.5, -0.1, 2.0) becomes (-0.5,
            // -0.1, -2.0).
            projectile.method_18799(new class_243(-velocity.field_1352, velocity.field_1351, -velocity.field_1350));
            // The arrow now belongs to the wearer, so its later hits count as the wearer's.
            projectile.method_7432(player);
            projectile.field_6037 = true;
            return true;
        });
    }
}
