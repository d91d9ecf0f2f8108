package bond.thematic.api.mixin.render;

import net.minecraft.class_703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Reads a particle's current position, which the particle keeps protected.
 */
@Mixin(class_703.class)
public interface ParticlePositionAccessor {
    /**
     * Each getter returns the raw field value, with no interpolation between ticks.
     */
    @Accessor("field_3874")
    double getX();

    @Accessor("field_3854")
    double getY();

    @Accessor("field_3871")
    double getZ();
}
