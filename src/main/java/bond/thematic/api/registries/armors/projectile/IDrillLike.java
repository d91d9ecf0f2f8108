package bond.thematic.api.registries.armors.projectile;

import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

/**
 * A projectile that bores into the block it hits: the block breaks and drops as if mined, when the
 * attacker may grief there.
 */
public interface IDrillLike extends IEffectLike {

    @Override
    default void applyEffect(class_1937 world, class_243 pos, class_1309 attacker, class_239 hitResult) {
        applyDrillEffect(world, pos, attacker, hitResult);
    }

    default void applyDrillEffect(class_1937 world, class_243 pos, class_1309 attacker, class_239 hitResult) {
        // Only a server-side block hit goes on. Checking the type as well drops block results that
        // report a miss.
        if (world.field_9236 || !(hitResult instanceof class_3965 blockHit) || hitResult.method_17783() != class_239.class_240.field_1332)
            return;

        class_2338 hitPos = blockHit.method_17777();
        class_2680 state = world.method_8320(hitPos);
        if (!canMine(state))
            return;
        // Grief permission is checked only for players; any other living attacker drills wherever
        // canMine allows.
        if (attacker instanceof class_1657 player && !ThematicHelper.canGrief(player, hitPos, false))
            return;
        mineBlock(world, hitPos, state, attacker);
    }

    /**
     * Air and unbreakable blocks (negative hardness, e.g. bedrock) cannot be drilled, nor blocks as
     * hard as obsidian (50) or harder.
     */
    default boolean canMine(class_2680 state) {
        if (state.method_26215())
            return false;
        float hardness = state.method_26204().method_36555();
        // Example: stone (1.5) can be drilled, obsidian (50) cannot, and bedrock's -1 fails the
        // first test.
        return hardness >= 0 && hardness < 50;
    }

    default void mineBlock(class_1937 world, class_2338 pos, class_2680 state, class_1309 attacker) {
        // true makes the block drop its items; the attacker is passed as the entity that broke it.
        world.method_8651(pos, true, attacker);
    }
}
