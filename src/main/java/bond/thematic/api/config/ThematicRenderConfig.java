package bond.thematic.api.config;

/**
 * Switches for the client's particle rendering shortcuts, read by the particle mixins every frame.
 */
public class ThematicRenderConfig {
    // Skip drawing particles more than 64 blocks from the camera.
    public static boolean ENABLE_PARTICLE_CULLING = true;
    // Reuse a particle's light value while it stays in the same block.
    public static boolean ENABLE_PARTICLE_LIGHT_CACHE = true;
}
