package bond.thematic.api.registries.effect;

import bond.thematic.api.callbacks.GroundedOverrideCallback;

import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_4081;

/**
 * Keeps the entity on the ground: while it is airborne it is pulled down, harder at higher
 * amplifiers, unless a launch has overridden the effect (see LaunchGroundedHandler). Flight and
 * elytra gliding are refused by FlightAbility while the effect lasts.
 */
public class ThematicGroundedEffect extends ThematicStatusEffect {
    protected ThematicGroundedEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        super.method_5572(entity, amplifier);
        // Does nothing on the ground or while a launch overrides the effect.
        if (entity.method_24828() || GroundedOverrideCallback.EVENT.invoker().shouldOverride(entity)) return;

        class_243 velocity = entity.method_18798();
        // Downward speed per tick: -0.08 at amplifier 0, -0.16 at amplifier 1.
        double pull = -0.08 * (amplifier + 1);
        // Only rising or slower falls are replaced, so a faster fall is left alone; horizontal
        // speed is kept.
        if (velocity.field_1351 > pull) {
            entity.method_18800(velocity.field_1352, pull, velocity.field_1350);
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Applies every tick.
        return true;
    }
}
