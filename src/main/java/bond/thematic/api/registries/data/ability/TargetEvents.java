/*
 * Marks the entity a player has locked onto, once for each living-entity tick it is handed. Only
 * ticks of the client-side player do anything: they read that player's lock-target component and,
 * when it has a target and requires one, spawn one colored dust particle above it.
 */
package bond.thematic.api.registries.data.ability;

import bond.thematic.api.registries.data.EntityComponents;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.joml.Vector3f;

public class TargetEvents {

    public static void tick(class_1309 livingEntity) {
        if (livingEntity instanceof class_746 player) {
            LockTargetComponent lockTargetComponent = EntityComponents.TARGET.getNullable(player);
            if (lockTargetComponent == null) return;

            class_1297 target = lockTargetComponent.getTarget(player.field_17892);
            if (target != null && lockTargetComponent.requiresTarget) {
                // targetColor is a packed RGB int unpacked into 0–1 floats, so 0xFF0000 becomes
                // (1, 0, 0).
                Vector3f colorVec = class_243.method_24457(lockTargetComponent.targetColor).method_46409();
                double particleX = target.method_23317();
                // The particle sits half a block above the top of the target's height and is given
                // a downward velocity of 0.25.
                double particleY = target.method_23318() + target.method_17682() + 0.5;
                double particleZ = target.method_23321();
                class_310.method_1551().field_1713.method_3056(new class_2390(colorVec, 1.0f), particleX, particleY, particleZ, 0, -0.25, 0);
            }
        }
    }
}
