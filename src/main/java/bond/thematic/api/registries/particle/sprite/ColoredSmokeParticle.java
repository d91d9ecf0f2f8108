/*
 * Builds a slow, drifting coloured smoke particle; its two factories differ only in tint and alpha
 * (green at 0.6, purple at 0.8). The constructor sets a random lifetime and adds a small random
 * upward push. On each tick the particle first records its previous position. On about half of the
 * ticks it then stops there; on the others it adds a small random jitter to its velocity and
 * moves. It is removed once it outlives its lifetime or its alpha reaches zero.
 */
package bond.thematic.api.registries.particle.sprite;

import bond.thematic.mod.Thematic;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.particle.v1.FabricSpriteProvider;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class ColoredSmokeParticle extends class_4003 {


    ColoredSmokeParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z);
        // Enlarges the particle threefold and sets a 0.25 by 0.25 bounding box.
        method_3087(3.0F);
        method_3080(0.25F, 0.25F);
        // Lifetime is 80 to 335 counted ticks, because nextInt(256) yields 0 to 255.
        this.field_3847 = Thematic.random.nextInt(256)+80;
        // Near-zero gravity lets the gas hang in the air.
        this.field_3844 = (float) 0.000003;
        field_3852 = velocityX;
        // Adds less than 1/500 = 0.002 of upward speed, so each puff rises slightly faster than it
        // was spawned.
        field_3869 = velocityY+ (Thematic.random.nextFloat()/500);
        field_3850 = velocityZ;
    }

    public void method_3070() {
        // The previous position is saved before the early return, so a skipped tick draws the
        // particle standing still.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        // Age is counted only after this check, so on skipped ticks the particle neither moves nor
        // ages. Its real life is therefore about twice the lifetime count.
        if(Math.random()>0.5){
            return;
        }
        // A particle whose alpha has fallen to 0 or below is removed even if it has not reached
        // its lifetime.
        if (this.field_3866++ < this.field_3847 && !(this.field_3841 <= 0.0F)) {
            double diffusionStrength = 0.00125;
            // Each velocity axis shifts by up to ±0.000625 per counted tick (half of 0.00125),
            // which gives a random-walk drift.
            this.field_3852+= (Thematic.random.nextFloat() - .5d) * diffusionStrength;
            this.field_3869+= (Thematic.random.nextFloat() - .5d) *diffusionStrength;
            this.field_3850+= (Thematic.random.nextFloat() - .5d)*diffusionStrength;
            this.method_3069(field_3852, field_3869, field_3850);

        } else {

            this.method_3085();
        }
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Environment(EnvType.CLIENT)
    public static class GreenGasFactory implements class_707<class_2400> {
        private final FabricSpriteProvider spriteProvider;

        public GreenGasFactory(FabricSpriteProvider spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            ColoredSmokeParticle coloredSmokeParticle = new ColoredSmokeParticle(world, x, y, z, velocityX, velocityY, velocityZ);
            coloredSmokeParticle.method_3083(0.6F);
            coloredSmokeParticle.method_18140(this.spriteProvider);
            // Colour values are divided by 255, as in the circle factory.
            coloredSmokeParticle.method_3084(171f/255f,243f/255f,135f/255f);
            return coloredSmokeParticle;
        }
    }

    @Environment(EnvType.CLIENT)
    public static class PurpleGasFactory implements class_707<class_2400> {

        private final FabricSpriteProvider spriteProvider;

        public PurpleGasFactory(FabricSpriteProvider spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            ColoredSmokeParticle coloredSmokeParticle = new ColoredSmokeParticle(world, x, y, z, velocityX, velocityY, velocityZ);
            coloredSmokeParticle.method_3083(0.8F);
            coloredSmokeParticle.method_18140(this.spriteProvider);
            coloredSmokeParticle.method_3084(84f/255f,12f/255f,120f/255f);
            return coloredSmokeParticle;
        }
    }

}
