/*
 * Registers itself under thematic:distinguish when constructed and clears fire in three ways. A
 * block hit checks both the hit block and the block next to the hit face. A bare position is
 * cleared with no ownership check. A living hit puts out the target. Only the server world has its
 * blocks changed.
 */
package bond.thematic.api.registries.armors.effect;

import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;

/**
 * Extinguishes: puts out a burning target and the fire where the hit lands.
 */
public class DistinguishEffect implements AbilityEffect {
    /**
     * The registry keys by identifier, so a second instance replaces the first.
     */
    public DistinguishEffect() {
        AbilityEffectRegistry.registerEffect(this);
    }

    @Override
    public class_2960 identifier() {
        return class_2960.method_43902("thematic", "distinguish");
    }

    @Override
    public void effect(class_3965 blockHitResult, class_1297 projectile) {
        // A player counts only when the projectile is owned and its owner is a player. Otherwise
        // player stays null and the grief check is skipped.
        class_1657 player = projectile instanceof class_1676 owned && owned.method_24921() instanceof class_1657 p ? p : null;
        class_2338 pos = blockHitResult.method_17777();
        extinguishFire(pos, projectile.method_37908(), player);
        // Fire sits against the face that was hit, so the neighbour in that direction is checked
        // too. For example, a hit on the top of a block at y 64 also clears y 65.
        extinguishFire(pos.method_10093(blockHitResult.method_17780()), projectile.method_37908(), player);
    }

    @Override
    public void effect(class_1937 world, class_2338 pos) {
        // With no player given, no permission check applies at this position.
        extinguishFire(pos, world, null);
    }

    @Override
    public void effect(class_1309 target, class_1309 shooter) {
        target.method_5646();
    }

    /**
     * Removes fire or soul fire at the position, on the server only. With a player, the player
     * must be allowed to change that block.
     */
    public void extinguishFire(class_2338 pos, class_1937 world, @Nullable class_1657 player) {
        // On the client nothing changes, so block edits happen only on the server.
        if (world.field_9236) return;
        class_2248 block = world.method_8320(pos).method_26204();
        // Only the two fire blocks are removed; every other block is left alone.
        if (!block.equals(class_2246.field_10036) && !block.equals(class_2246.field_22089)) return;
        if (player != null && !ThematicHelper.canGrief(player, pos, false)) return;
        world.method_8501(pos, class_2246.field_10124.method_9564());
    }
}
