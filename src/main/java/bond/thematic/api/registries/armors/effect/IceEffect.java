/*
 * Handles the frozen ability for projectiles. The block-hit overload changes some blocks, lodges
 * the projectile against the surface, removes it on the server, and then builds up icy layers. The
 * entity-hit overload either applies a short FROZEN effect or lengthens an existing one, moving it
 * up through amplifier tiers. Every world change happens on the server and is gated by
 * ThematicHelper.canGrief for the player who owns the projectile.
 */
package bond.thematic.api.registries.armors.effect;

import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.block.decoration.BlockIcy;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3965;

public class IceEffect implements AbilityEffect {
    public IceEffect() {
        AbilityEffectRegistry.registerEffect(this);
    }

    @Override
    public void effect(class_3965 blockHitResult, class_1297 projectile) {
        // Only persistent projectiles are handled, because the code below uses their owner and
        // their projectile fields.
        if (!(projectile instanceof class_1665 persistentProjectile)) return;

        class_1937 world = persistentProjectile.method_37908();
        class_2338 blockPos = blockHitResult.method_17777();
        class_2680 blockState = world.method_8320(blockPos);
        class_2248 block = blockState.method_26204();

        // These block swaps run on the server only, and only where the shooter may grief the hit
        // block.
        if (!world.field_9236 && persistentProjectile.method_24921() instanceof class_1657 owner && ThematicHelper.canGrief(owner, blockPos, false)) {
            // These three checks are independent ifs, so each one compares the block that was read
            // before any swap.
            if (block.equals(class_2246.field_10382)) {
                world.method_8501(blockPos, class_2246.field_10384.method_9564());
            }
            if (block.equals(class_2246.field_10036) || block.equals(class_2246.field_22089)) {
                world.method_8501(blockPos, class_2246.field_10124.method_9564());
            }
            if (block.equals(class_2246.field_10164)) {
                world.method_8501(blockPos, class_2246.field_10540.method_9564());
            }
        }

        // Builds the vector from the projectile to the exact hit point. That vector becomes its
        // velocity, and the position is pulled back 0.05 along it so the projectile rests just
        // outside the surface.
        class_243 vec3d = blockHitResult.method_17784().method_1023(persistentProjectile.method_23317(), persistentProjectile.method_23318(), persistentProjectile.method_23321());

        persistentProjectile.method_18799(vec3d);
        class_243 vec3d2 = vec3d.method_1029().method_1021(0.05000000074505806);
        persistentProjectile.method_23327(persistentProjectile.method_23317() - vec3d2.field_1352, persistentProjectile.method_23318() - vec3d2.field_1351, persistentProjectile.method_23321() - vec3d2.field_1350);
        persistentProjectile.field_7574 = 7;
        persistentProjectile.method_7439(false);
        persistentProjectile.method_7451((byte) 0);

        // On the server the projectile is removed. The steps after this then place ice for the
        // player owner.
        if (!world.field_9236) {
            persistentProjectile.method_31472();
            if (!(persistentProjectile.method_24921() instanceof class_1657 player)) return;

            if (!ThematicHelper.canGrief(player, blockPos, false)) return;
            // Both the hit block and the block one above it must pass the grief check, because
            // either one may be changed.
            if (!ThematicHelper.canGrief(player, blockPos.method_25503().method_10069(0, 1, 0), false)) return;

            // Stack another layer onto an existing icy block
            if (block.equals(BlockRegistry.ICY_BLOCK) && blockState.method_11654(BlockIcy.LAYERS) < 8) {
                // Adds one layer, for example from 3 to 4, and the check above stops at 8. The
                // return keeps a second block from being placed above.
                world.method_8501(blockPos, blockState.method_11657(BlockIcy.LAYERS, blockState.method_11654(BlockIcy.LAYERS) + 1));
                return;
            }

            // Otherwise the icy block goes in the space above the hit block, which must be air.
            blockPos = blockPos.method_10084();
            blockState = world.method_8320(blockPos);

            if (!blockState.method_26204().equals(class_2246.field_10124)) return;
            // The player must be able to place an icy block there, facing the player's own
            // direction.
            if (!player.method_7343(blockPos, player.method_5735(), new class_1799(BlockRegistry.ICY_BLOCK))) return;
            world.method_8501(blockPos, BlockRegistry.ICY_BLOCK.method_9564());

            if (blockState.method_26204().equals(BlockRegistry.ICY_BLOCK))
                world.method_8501(blockPos, blockState.method_11657(BlockIcy.LAYERS, 1));
        }
    }

    @Override
    public void effect(class_1297 projectile, class_1309 target, class_1309 shooter, float damageModifier) {
        // Runs on the server only, for a player shooter the target agrees it can be hit by.
        if (target.method_37908().field_9236) return;
        if (shooter instanceof class_1657 player) {

            if (!target.thematic$canHit(player)) return;
            if (target.method_6059(ThematicStatusEffects.FROZEN)) {
                class_1293 freezeEffect = target.method_6112(ThematicStatusEffects.FROZEN);
                int duration = target.method_6112(ThematicStatusEffects.FROZEN).method_5584();
                int currentAmplifier = freezeEffect.method_5578();
                // Each hit adds between 0 and 69 ticks, and the total is capped at 300.
                duration = duration + Thematic.random().nextInt(70);
                if(duration > 300) duration = 300;
                // The tiers raise the amplifier by total duration. For example, 180 + 50 = 230
                // gives amplifier 2, and 300 gives 3. At 100 or less the current amplifier is
                // kept.
                if(duration > 100) currentAmplifier = 1;
                if(duration > 200) currentAmplifier = 2;
                if(duration == 300) currentAmplifier = 3;
                // This updates the existing instance in place, so the changed instance is then
                // sent to every client to keep them in step.
                freezeEffect.method_5590(new class_1293(ThematicStatusEffects.FROZEN,duration,currentAmplifier));
                if(target.method_37908() instanceof class_3218 serverWorld) {
                    ThematicHelper.notifyStatusEffectAllClients(serverWorld,target,freezeEffect);
                }
            } else {
                // The first hit gives only 15 ticks at amplifier 0, with particles and icon
                // hidden. Later hits build on this through the branch above.
                target.method_6092(new class_1293(ThematicStatusEffects.FROZEN, 15, 0,false,false,false));
            }
        }
    }

    @Override
    public class_2960 identifier() {
        return class_2960.method_43902("thematic", "frozen");

    }
}
