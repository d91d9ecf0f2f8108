/*
 * Sets blocks and entities on fire when hit by an ignite projectile. On a block hit it lodges the
 * persistent projectile. On the server, for a player owner, it lights the block only if the world
 * is not listed as no-grief in the config, the player passes canGrief, and the player can place at
 * the hit face. On an entity hit it sets the target burning for a fixed time.
 */
package bond.thematic.api.registries.armors.effect;

import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3965;

public class IgniteEffect implements AbilityEffect {
    public IgniteEffect() {
        AbilityEffectRegistry.registerEffect(this);
    }

    @Override
    public void effect(class_3965 blockHitResult, class_1297 projectile) {
        if (!(projectile instanceof class_1665 persistentProjectile)) return;

        class_243 vec3d = projectile.method_19538().method_1023(persistentProjectile.method_23317(), persistentProjectile.method_23318(), persistentProjectile.method_23321());
        projectile.method_18799(vec3d);
        class_243 vec3d2 = vec3d.method_1029().method_1021(0.05000000074505806);
        projectile.method_23327(persistentProjectile.method_23317() - vec3d2.field_1352, persistentProjectile.method_23318() - vec3d2.field_1351, persistentProjectile.method_23321() - vec3d2.field_1350);

        // The projectile is marked as on the ground and its projectile fields are reset, so it
        // stays where it hit.
        persistentProjectile.method_24830(true);
        persistentProjectile.field_7574 = 7;
        persistentProjectile.method_7439(false);
        persistentProjectile.method_7451((byte) 0);

        if (!projectile.method_37908().field_9236) {
            class_2338 blockPos = blockHitResult.method_17777();

            // Placement checks and the grief rules below need a player owner, so other owners stop
            // here.
            if (!(persistentProjectile.method_24921() instanceof class_1657 player)) return;

            boolean isInClaims = false;

            // Worlds listed in the config as "namespace:path" forbid griefing
            for (String identifier : Thematic.config.noGriefWorlds()) {
                // Each config entry is split at the colon into namespace and path. For example,
                // "minecraft:the_nether" becomes that world's identifier.
                class_2960 worldId = class_2960.method_43902(identifier.split(":")[0], identifier.split(":")[1]);

                if (worldId == null) continue;
                if (player.method_37908().method_44013().method_29177() == null) continue;

                // Matching the player's current world against any listed world marks it no-grief
                // and ends the loop early.
                if (worldId.equals(player.method_37908().method_44013().method_29177())) {
                    isInClaims = true;
                    break;
                }
            }

            if (!ThematicHelper.canGrief(player, blockPos, false)) return;
            if (isInClaims) return;

            // The placement check uses the face that was hit, so the block is lit on the side the
            // projectile struck.
            if (!player.method_7343(blockPos, blockHitResult.method_17780(), new class_1799(class_1802.field_8162))) return;

            ThematicHelper.igniteBlock(player, blockPos, blockHitResult, projectile.method_37908());
        }
    }

    @Override
    public void effect(class_1297 projectile, class_1309 target, class_1309 shooter, float damageModifier) {
        if (target.method_37908().field_9236) return;
        if (shooter instanceof class_1657 player) {
            if (!target.thematic$canHit(player)) return;
            // 60 ticks is three seconds of burning at 20 ticks per second.
            target.method_20803(60);
        }
    }

    @Override
    public class_2960 identifier() {
        return class_2960.method_43902("thematic", "ignite");
    }
}
