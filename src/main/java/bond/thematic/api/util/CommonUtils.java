/*
 * Spawns a ring of ParticleEntity instances at an entity's eye position, each given an outward
 * horizontal velocity at its own angle around the circle.
 */
package bond.thematic.api.util;

import bond.thematic.mod.entity.living.ParticleEntity;

import java.util.ArrayList;

import net.minecraft.class_1309;
import net.minecraft.class_2394;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class CommonUtils {


    /**
     * Spawns a ring of {@link ParticleEntity} instances at the entity's eyes, moving outward.
     */
    public static void summonAoE(class_1309 livingEntity, class_2394 particleEffect, int yOffset, int duration,
                                 float radius, boolean hasEffect, @Nullable Object effect, int effectTime) {
        livingEntity.method_37908();
        double pitchRad = Math.toRadians(livingEntity.method_36455());
        livingEntity.method_33571().method_1031(0, yOffset, 0);

        // Ten particles per unit of radius, truncated: radius 1.5 gives 15 particles spaced 24
        // degrees apart, and a radius below 0.1 gives none.
        int particleCount = (int) (radius * 10);
        for (int i = 0; i < particleCount; i++) {
            double angle = i * (360.0 / particleCount);
            double radianAngle = Math.toRadians(angle);

            // The pitch cosine scales the outward push: a level gaze keeps the full radius, and
            // looking straight up or down gives zero.
            double offsetX = radius * Math.cos(radianAngle) * Math.cos(pitchRad);
            double offsetZ = radius * Math.sin(radianAngle) * Math.cos(pitchRad);

            ParticleEntity superBreath = new ParticleEntity(livingEntity.method_37908(), livingEntity, particleEffect,
                    0.01f, 0, duration, new ArrayList<>());
            superBreath.method_33574(livingEntity.method_33571());
            // Only a server world receives the entity; anywhere else it is built but never added.
            if (livingEntity.method_37908() instanceof class_3218 serverWorld)
                serverWorld.method_8649(superBreath);
            superBreath.method_18800(offsetX * 0.025f, 0, offsetZ * 0.025f);
        }
    }

}
