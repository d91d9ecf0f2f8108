/*
 * Emits particle effects around a centre point by computing positions and velocities with
 * trigonometry and passing each one, with the given particle type, to world.method_8406.
 * spawnDomeEffect is the combined entry point: it takes one random source from the world and hands
 * it in turn to a tapering layered dome, a ground burst at 80% radius and half density, and a
 * scatter of atmospheric particles. The column and ring helpers work the same way but take their
 * random source from the caller. No state is kept between calls.
 */
package bond.thematic.api.registries.particle.system;

import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_5819;

public class DomeParticleSystem {
    /**
     * Returns without spawning anything when world, pos or particleType is null; radius, height
     * and density are not checked. The burst gets density / 2 by integer division, so density 5
     * gives 2 burst particles and density 1 gives none.
     */
    public static void spawnDomeEffect(class_1937 world, class_243 pos, float radius, float height, int density, class_2394 particleType) {
        if (world == null || pos == null || particleType == null) return;

        class_5819 random = world.method_8409();
        
        // Spawn main dome shape
        spawnDome(world, pos, radius, height, density, particleType, random);
        
        // Spawn ground effect
        spawnBurst(world, pos, radius * 0.8f, density / 2, particleType, random);
        
        // Add some random particles for atmosphere
        spawnAtmosphericParticles(world, pos, radius, height, density, particleType, random);
    }
    
    public static void spawnDome(class_1937 world, class_243 pos, float radius, float height, int density, 
                                class_2394 particleType, class_5819 random) {
        // Calculate number of layers based on height
        int layers = Math.max(5, (int)(height));
        
        // There are max(5, (int) height) layers, so height 2.5 still gives 5 and height 8 gives 8;
        // heightPercent then runs 0, 0.125 … 0.875 and never reaches 1, so the top ring sits one
        // step below pos.field_1351 + height.
        for (int layer = 0; layer < layers; layer++) {
            float heightPercent = (float)layer / layers;
            float layerRadius = radius * (1.0f - heightPercent * 0.8f); // Taper as we go up
            double layerY = pos.field_1351 + heightPercent * height;
            
            // Number of particles in this layer
            int particlesInLayer = Math.max(4, (int)(density * (1.0f - heightPercent * 0.5f)));
            
            // particlesInLayer falls from density at the bottom toward half of it at the top, with
            // a floor of 4: density 20 at heightPercent 0.875 gives (int) 11.25 = 11.
            for (int i = 0; i < particlesInLayer; i++) {
                // Random angle around the circle
                double angle = random.method_43058() * Math.PI * 2;
                double distance = layerRadius * (0.8 + random.method_43058() * 0.4); // Add some randomness
                
                // Calculate position
                double xOffset = pos.field_1352 + Math.cos(angle) * distance;
                double zOffset = pos.field_1350 + Math.sin(angle) * distance;
                
                // Calculate velocity (pointing outward from center)
                float vx = (float) Math.cos(angle) * 0.05f;
                float vy = 0.1f + heightPercent * 0.1f; // Higher particles move up faster
                float vz = (float) Math.sin(angle) * 0.05f;
                
                // Spawn particle
                world.method_8406(particleType, 
                    xOffset, layerY, zOffset, 
                    vx, vy, vz);
            }
        }
    }
    
    public static void spawnBurst(class_1937 world, class_243 pos, float radius, int density, 
                                 class_2394 particleType, class_5819 random) {
        int particleCount = density;
        double baseHeight = pos.field_1351 + 0.1; // Slightly above ground
        
        for (int i = 0; i < particleCount; i++) {
            double angle = random.method_43058() * Math.PI * 2;
            // Multiplying two draws pulls distance toward the centre: draws of 0.5 and 0.5 give a
            // quarter of radius, not half.
            double distance = radius * random.method_43058() * random.method_43058(); // More near the center
            
            double xOffset = pos.field_1352 + Math.cos(angle) * distance;
            double zOffset = pos.field_1350 + Math.sin(angle) * distance;
            
            // Outward speed falls linearly from 0.2 at the centre to 0 at the rim; at distance
            // radius / 2 it is 0.1.
            float speed = 0.2f * (1.0f - (float)(distance / radius));
            float vx = (float) Math.cos(angle) * speed;
            float vy = 0.1f + random.method_43057() * 0.2f;
            float vz = (float) Math.sin(angle) * speed;
            
            world.method_8406(particleType, 
                xOffset, baseHeight, zOffset, 
                vx, vy, vz);
        }
    }
    
    public static void spawnAtmosphericParticles(class_1937 world, class_243 pos, float radius, float height, 
                                               int density, class_2394 particleType, class_5819 random) {
        // Add some random particles for atmosphere
        int randomParticleCount = density;
        
        for (int i = 0; i < randomParticleCount; i++) {
            double theta = random.method_43058() * Math.PI * 2;
            double phi = random.method_43058() * Math.PI;
            double distance = radius * (0.5 + random.method_43058() * 0.5);
            
            double x = distance * Math.sin(phi) * Math.cos(theta);
            // Because phi spans 0 to π, cos(phi) makes y negative for the lower half; the folding
            // below mirrors those points upward instead of dropping them.
            double y = distance * Math.cos(phi);
            double z = distance * Math.sin(phi) * Math.sin(theta);
            
            // Keep particles above ground and below the dome height
            y = Math.abs(y);
            // Clamping only caps y: with radius 5 and height 2, a point at y 4 is flattened onto y
            // 2.
            if (y > height) y = height;
            
            float vx = (float) x * 0.02f;
            float vy = 0.03f + (float) y * 0.01f;
            float vz = (float) z * 0.02f;
            
            world.method_8406(particleType,
                pos.field_1352 + x, pos.field_1351 + y, pos.field_1350 + z,
                vx, vy, vz);
        }
    }
    
    // Add a column effect that rises from the ground
    public static void spawnColumn(class_1937 world, class_243 pos, float radius, float height, 
                                 int density, class_2394 particleType, class_5819 random) {
        // Layers are max(10, (int)(height * 2)), so height 3 gives 10 and height 8 gives 16; each
        // layer holds max(3, density / 3) particles, e.g. 6 for density 20.
        int layers = Math.max(10, (int)(height * 2));
        
        for (int layer = 0; layer < layers; layer++) {
            float heightPercent = (float)layer / layers;
            double layerY = pos.field_1351 + heightPercent * height;
            
            int particlesInLayer = Math.max(3, density / 3);
            
            for (int i = 0; i < particlesInLayer; i++) {
                double angle = random.method_43058() * Math.PI * 2;
                double distance = random.method_43058() * radius;
                
                double xOffset = pos.field_1352 + Math.cos(angle) * distance;
                double zOffset = pos.field_1350 + Math.sin(angle) * distance;
                
                float vx = (float) Math.cos(angle) * 0.01f;
                float vy = 0.05f + random.method_43057() * 0.1f;
                float vz = (float) Math.sin(angle) * 0.01f;
                
                world.method_8406(particleType,
                    xOffset, layerY, zOffset,
                    vx, vy, vz);
            }
        }
    }
    
    // Add a ring effect that expands outward
    public static void spawnExpandingRing(class_1937 world, class_243 pos, float radius, int density, 
                                        class_2394 particleType, class_5819 random) {
        double baseHeight = pos.field_1351 + 0.1; // Slightly above ground
        int particleCount = Math.max(8, density);
        
        for (int i = 0; i < particleCount; i++) {
            // Angles are evenly spaced, not random: with 8 particles each sits 45 degrees from the
            // next, all exactly at radius and 0.1 above pos.field_1351.
            double angle = (double)i / particleCount * Math.PI * 2;
            double xOffset = pos.field_1352 + Math.cos(angle) * radius;
            double zOffset = pos.field_1350 + Math.sin(angle) * radius;
            
            float vx = (float) Math.cos(angle) * 0.05f;
            float vy = 0.02f + random.method_43057() * 0.03f;
            float vz = (float) Math.sin(angle) * 0.05f;
            
            world.method_8406(particleType,
                xOffset, baseHeight, zOffset,
                vx, vy, vz);
        }
    }
}
