/*
 * Registers one server-side projectile-hit listener. While the struck player holds this ability
 * down, it sends the projectile back the way it came and makes that player its owner.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IHoldableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.ProjectileHitEventCallback;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1657;
import net.minecraft.class_243;

/**
 * Held up, the bracelets turn back every projectile that hits the wearer, which then belongs to
 * the wearer.
 */
public class BraceletReflectAbility extends ThematicAbility implements IHoldableAbility {
    public BraceletReflectAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        // Runs for every projectile hit on the server. It returns false and changes nothing unless
        // the hit entity is a player holding this ability's id down.
        ProjectileHitEventCallback.EVENT.register((projectile, entity) -> {
            if (!(entity instanceof class_1657 player) || !AbilityUtils.isHeldDown(player, getId())) return false;
            class_243 velocity = projectile.method_18798();
            // Only the horizontal parts flip, so (0.8, -0.1, 0.4) becomes (-0.8, -0.1, -0.4) and
            // the shot keeps its drop.
            projectile.method_18799(new class_243(-velocity.field_1352, velocity.field_1351, -velocity.field_1350));
            // The new owner gets the credit for later hits by the reflected projectile.
            projectile.method_7432(player);
            projectile.field_6037 = true;
            return true;
        });
    }
}
