/*
 * Caches a particle's last sampled light value together with the block it was sampled in. When the
 * particle is still in that block, brightness queries are answered from the cache. A config flag
 * gates this, and the particle needs a world; otherwise the original brightness method runs
 * untouched.
 */
package bond.thematic.api.mixin.render;

import bond.thematic.api.config.ThematicRenderConfig;

import net.minecraft.class_2338;
import net.minecraft.class_3532;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Caches particle brightness sampling when particle position rounds to the same block.
 */
@Mixin(class_703.class)
public abstract class ParticleBrightnessCacheMixin {

    @Shadow
    public double field_3874;
    @Shadow
    public double field_3854;
    @Shadow
    public double field_3871;
    @Shadow
    protected class_638 field_3851;

    /**
     * A value of -1 means nothing is cached, because the hit check below only accepts values that
     * are zero or more.
     */
    @Unique
    private int cachedLight = -1;
    /**
     * Long.MIN_VALUE can never equal a packed key, since packing sets only the low 48 bits, so the
     * first query always misses.
     */
    @Unique
    private long cachedLightPos = Long.MIN_VALUE;

    @Shadow
    public abstract boolean method_3086();

    @Inject(method = "getBrightness", at = @At("HEAD"), cancellable = true)
    private void onGetBrightness(float tint, CallbackInfoReturnable<Integer> cir) {
        if (!ThematicRenderConfig.ENABLE_PARTICLE_LIGHT_CACHE || this.field_3851 == null) {
            return;
        }

        int blockX = class_3532.method_15357(this.field_3874);
        int blockY = class_3532.method_15357(this.field_3854);
        int blockZ = class_3532.method_15357(this.field_3871);
        // Packs the low 16 bits of x, z and y into bit positions 0, 16 and 32. For block (1, 2, 3)
        // the key is 1 | 3<<16 | 2<<32, and x = -1 contributes 0xFFFF.
        long currentPos =
                ((long) blockX & 0xFFFFL)
                        | (((long) blockZ & 0xFFFFL) << 16)
                        | (((long) blockY & 0xFFFFL) << 32);

        // A hit needs the same key, a filled cache and method_3086 returning true. The cached
        // light is then returned and the original method is skipped.
        if (currentPos == this.cachedLightPos && this.cachedLight >= 0 && this.method_3086()) {
            cir.setReturnValue(this.cachedLight);
            return;
        }

        // On a miss, the light is sampled at the floored position and stored. The callback is not
        // cancelled, so the original method still computes the value returned this time.
        this.cachedLight = class_761.method_23794(
                this.field_3851,
                new class_2338((int) Math.floor(this.field_3874), (int) Math.floor(this.field_3854), (int) Math.floor(this.field_3871))
        );
        this.cachedLightPos = currentPos;
    }
}
