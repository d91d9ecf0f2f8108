/*
 * Applies a status effect to a target hit by a player's projectile. The duration and amplifier are
 * fixed for each instance, and every instance reports the same identifier.
 */
package bond.thematic.api.registries.armors.effect;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

public class BlindnessEffect implements AbilityEffect {
    private final int durationTicks;
    private final int amplifier;
    public BlindnessEffect(int durationTicks, int amplifier) {
        this.durationTicks = durationTicks;
        this.amplifier = amplifier;
    }

    @Override
    public class_2960 identifier() {
        return class_2960.method_43902("thematic", "heat_vision_blindness");
    }

    @Override
    public void effect(class_1297 projectile, class_1309 target, class_1309 shooter, float damageModifier) {
        // Status effects are added on the server only, and client worlds stop here.
        if (target.method_37908().field_9236) return;
        // Only player shooters cause the effect, and the projectile and damageModifier arguments
        // are not used.
        if (shooter instanceof class_1657) {
            // The three flags are ambient, show particles and show icon, so the target gets the
            // icon but no particles.
            target.method_6092(new class_1293(class_1294.field_5919, this.durationTicks, this.amplifier,false,false, true));
        }
    }
}
