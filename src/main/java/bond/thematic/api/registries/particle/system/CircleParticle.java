package bond.thematic.api.registries.particle.system;

import net.minecraft.class_2394;
import net.minecraft.class_2398;

/**
 * Payload of the circle-shaped particle systems: the radius and height of the area, how many
 * particles to spawn in it and which particle. Some systems read density as a tick counter.
 */
public record CircleParticle(float radius, float height, int density, class_2394 particleType) {

    /**
     * For systems that pick their own particles (the whirlpool); the splash particle only fills
     * the slot so the record can be written to a packet.
     */
    public CircleParticle(float radius, float height, int density) {
        // Splash only keeps particleType non-null for the packet, and these systems do not draw
        // it.
        this(radius, height, density, class_2398.field_11202);
    }
}
