/*
 * Defines the tear particle and its factory. The factory builds the particle and then gives it one
 * sprite chosen from the provider. The particle keeps that sprite for its whole life, because
 * nothing here changes it with age. It uses the same render sheet as BurstParticle.
 */
package bond.thematic.api.registries.particle.sprite;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * A tear: one random sprite that falls under gravity from its spawn point.
 */
@Environment(EnvType.CLIENT)
public class CryParticle extends class_4003 {

    CryParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        // Gravity of 0.6 is six times BurstParticle's 0.1, so the tear drops rather than hangs.
        // Keeping 96% of its velocity each tick lets it carry its initial motion for longer.
        this.field_3844 = 0.6F;
        this.field_28786 = 0.96F;
        // Lifetime is 20 to 29 ticks.
        this.field_3847 = 20 + world.field_9229.method_43048(10);
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            CryParticle particle = new CryParticle(world, x, y, z, velocityX, velocityY, velocityZ);
            // The sprite is set after construction, and only once, so each tear shows a single
            // frame picked at spawn.
            particle.method_18140(this.spriteProvider);
            return particle;
        }
    }
}
