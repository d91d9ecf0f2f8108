/*
 * A press on the server looks up the block the player is aiming at within range(player). It moves
 * the player on top of that block, spawns a lightning bolt at the new position and sets the
 * cooldown.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;

import org.jetbrains.annotations.NotNull;

/**
 * Teleports in a flash of lightning onto the block the player looks at, up to range blocks away.
 * The bolt only shows.
 */
public class RaidenTeleportAbility extends ThematicAbility implements IPressableAbility {
    public RaidenTeleportAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        class_2338 target = ThematicHelper.getTargetBlock(player, range(player));
        // When no block is within reach, there is no teleport and no cooldown.
        if (target == null) return;

        // The player lands centred on the block's x and z and one block up, so it stands on the
        // top face. For example, block (10, 64, -3) gives (10.5, 65, -2.5).
        player.method_5859(target.method_10263() + 0.5, target.method_10264() + 1, target.method_10260() + 0.5);
        class_1538 bolt = new class_1538(class_1299.field_6112, player.method_37908());
        bolt.method_29498(true);
        // The bolt is placed after the move, so it strikes where the player arrives.
        bolt.method_33574(player.method_19538());
        player.method_37908().method_8649(bolt);
        setCooldown(player, cooldown(player));
    }
}
