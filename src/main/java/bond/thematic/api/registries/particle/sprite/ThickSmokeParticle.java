/*
 * Draws a large, slowly rising smoke puff that changes sprite frame with age, grows over its life
 * and keeps a minimum block light. The constructor draws a random lifetime, scale and alpha from
 * the world's random source. tick lets the base class move the particle, then picks the frame for
 * its age and removes it once its age reaches its lifetime.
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

@Environment(EnvType.CLIENT)
public class ThickSmokeParticle extends class_4003 {
    private final class_4002 spriteProvider;

    ThickSmokeParticle(class_638 world, double x, double y, double z, class_4002 spriteProvider) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        this.spriteProvider = spriteProvider;

        this.method_18142(spriteProvider);
        // Negative gravity with a 0.98 velocity multiplier makes the puff float upward with
        // damping.
        this.field_3844 = -0.02F;
        this.field_28786 = 0.98F;

        // Lifetime is 40 to 69 ticks; below, the scale runs from 2.0 to just under 4.5 and the
        // alpha from 0.7 to just under 1.0.
        this.field_3847 = 40 + world.field_9229.method_43048(30);

        this.field_17867 = 2.0f + (world.field_9229.method_43057() * 2.5f);
        this.field_3841 = 0.7f + (world.field_9229.method_43057() * 0.3f);
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // The frame is chosen from age over lifetime, so this must run after the base tick has
        // advanced the age.
        this.method_18142(this.spriteProvider);
        if (this.field_3866 >= this.field_3847) {
            this.method_3085();
        }
    }

    @Override
    public float method_18132(float tickDelta) {
        // Grows with age
        float progress = ((float)this.field_3866 + tickDelta) / (float)this.field_3847;
        // Rendered size grows from the base scale to 2.5 times it at end of life. At half life it
        // is 1.75 times.
        return this.field_17867 * (1.0F + progress * 1.5F);
    }

    @Override
    public int method_3068(float tint) {
        // Keep the block light at least 128
        int packed = super.method_3068(tint);
        // Block light sits in the low byte and sky light from bit 16, and only block light is
        // raised. Example: block 32 with sky 240 returns 128 | 240 << 16.
        int blockLight = packed & 255;
        int skyLight = packed >> 16 & 255;
        blockLight = Math.max(blockLight, 128);
        return blockLight | skyLight << 16;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;
        public Factory(class_4002 spriteProvider) { this.spriteProvider = spriteProvider; }

        @Override
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new ThickSmokeParticle(clientWorld, x, y, z, this.spriteProvider);
        }
    }
}
