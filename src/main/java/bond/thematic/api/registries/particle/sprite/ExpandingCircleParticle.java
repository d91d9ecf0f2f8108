/*
 * Draws a tinted, camera-facing quad that grows linearly from a start scale to an end scale while
 * fading out over 20 ticks. The factory keeps the colour as 0–255 integers plus the two scales and
 * passes them to each new particle. tick advances the age and recomputes the scale and alpha from
 * it. render builds the quad by hand from the interpolated position, the camera rotation and the
 * sprite's UV bounds.
 */
package bond.thematic.api.registries.particle.sprite;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class ExpandingCircleParticle extends class_4003 {
    private final float startScale;
    private final float endScale;
    /**
     * Scale added per tick of age; it is fixed at construction.
     */
    private final float scaleIncrement;

    ExpandingCircleParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, float startScale, float endScale) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.startScale = startScale;
        this.endScale = endScale;
        this.field_3847 = 20;
        // It is computed after the lifetime is set, so the whole change is spread over those 20
        // ticks. Example: going from 2.5 to 50 gives 47.5 / 20 = 2.375 per tick.
        this.scaleIncrement = (endScale - startScale) / this.field_3847;
        this.field_17867 = startScale;
        // No gravity and full opacity at spawn; tick then lowers the alpha.
        this.field_3844 = 0.0F;
        this.field_3841 = 1.0F;
    }

    @Override
    public void method_3070() {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        // Age is compared before it is incremented, so ages 1 through 20 are updated. At 20 the
        // scale equals endScale and the alpha is 0, and the next tick removes the particle.
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
            return;
        }

        // Example: at age 10 the scale is 2.5 + 2.375 * 10 = 26.25, and the alpha below is 1 -
        // 10/20 = 0.5.
        this.field_17867 = this.startScale + this.scaleIncrement * this.field_3866;
        this.field_3841 = 1.0F - ((float) this.field_3866 / this.field_3847);
        // Moves by the current velocity, which tick never changes.
        this.method_3069(this.field_3852, this.field_3869, this.field_3850);
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    /**
     * Builds the quad by hand at camera-relative interpolated coordinates, textured with the
     * particle's sprite region of the particle atlas.
     */
    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        class_243 cameraPos = camera.method_19326();
        // Each coordinate is interpolated between the previous and current tick and made relative
        // to the camera position.
        float x = (float) (class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - cameraPos.method_10216());
        float y = (float) (class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - cameraPos.method_10214());
        float z = (float) (class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - cameraPos.method_10215());
        Quaternionf rotation = camera.method_23767();

        // Reads the scale that tick updates, interpolated at this tickDelta.
        float size = this.method_18132(tickDelta);
        int brightness = this.method_3068(tickDelta);

        Vector3f[] vectors = new Vector3f[]{
                new Vector3f(-1.0F, -1.0F, 0.0F),
                new Vector3f(-1.0F, 1.0F, 0.0F),
                new Vector3f(1.0F, 1.0F, 0.0F),
                new Vector3f(1.0F, -1.0F, 0.0F)
        };

        // Each unit corner is rotated to face the camera, multiplied by the size and shifted to
        // the particle's position, so the size is the quad's half-width.
        for (int i = 0; i < 4; i++) {
            Vector3f vector = vectors[i];
            vector.rotate(rotation);
            vector.mul(size);
            vector.add(x, y, z);
        }

        float minU = this.method_18133();
        float maxU = this.method_18134();
        float minV = this.method_18135();
        float maxV = this.method_18136();

        // Corners take UVs in a fixed pairing, starting with (-1,-1) at maxU,maxV; reordering
        // either list turns or flips the texture. All four vertices share the same colour, alpha
        // and light.
        vertexConsumer.method_22912(vectors[0].x(), vectors[0].y(), vectors[0].z()).method_22913(maxU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(brightness).method_1344();
        vertexConsumer.method_22912(vectors[1].x(), vectors[1].y(), vectors[1].z()).method_22913(maxU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(brightness).method_1344();
        vertexConsumer.method_22912(vectors[2].x(), vectors[2].y(), vectors[2].z()).method_22913(minU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(brightness).method_1344();
        vertexConsumer.method_22912(vectors[3].x(), vectors[3].y(), vectors[3].z()).method_22913(minU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(brightness).method_1344();
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;
        /**
         * Colour channels are kept as 0–255 values and divided by 255 when each particle is
         * created.
         */
        private final int red;
        private final int green;
        private final int blue;
        private final float startScale;
        private final float endScale;

        public Factory(class_4002 spriteProvider, int red, int green, int blue, float startScale, float endScale) {
            this.spriteProvider = spriteProvider;
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.startScale = startScale;
            this.endScale = endScale;
        }

        @Override
        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            ExpandingCircleParticle particle = new ExpandingCircleParticle(world, x, y, z, velocityX, velocityY, velocityZ, this.startScale, this.endScale);
            // Example: 255, 0, 0 becomes 1.0, 0.0, 0.0.
            particle.method_3084(this.red / 255.0F, this.green / 255.0F, this.blue / 255.0F);
            particle.method_18140(this.spriteProvider);
            return particle;
        }
    }
}
