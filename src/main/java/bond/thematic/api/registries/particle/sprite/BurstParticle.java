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
 * Short-lived puff thrown out along its spawn velocity; it slows quickly, sinks a little and
 * fades out while its sprite animates with age. Shared by the smoke, freeze and blood types.
 */
@Environment(EnvType.CLIENT)
public class BurstParticle extends class_4003 {
    private final class_4002 spriteProvider;

    BurstParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.spriteProvider = spriteProvider;
        // Velocity keeps 85% per tick, so the burst spreads fast and then hangs.
        this.field_28786 = 0.85F;
        // Gravity is light, so the puff only sinks slowly.
        this.field_3844 = 0.1F;
        // Lifetime is 10 to 19 ticks.
        this.field_3847 = 10 + world.field_9229.method_43048(10);
        // The particle is drawn 1.5 times its default random size.
        this.field_17867 *= 1.5F;
        // The first sprite is set here, so something shows before the first tick.
        this.method_18142(spriteProvider);
    }

    @Override
    public class_3999 method_18122() {
        // The translucent sheet is needed for the alpha fade to show.
        return class_3999.field_17829;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // This runs only while the particle lives. For example, age 5 of a maxAge of 10 gives
        // alpha 0.5.
        if (this.method_3086()) {
            this.method_18142(this.spriteProvider);
            // Alpha falls linearly from 1 to 0 over the lifetime.
            this.method_3083(1.0F - (float) this.field_3866 / (float) this.field_3847);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new BurstParticle(world, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}
