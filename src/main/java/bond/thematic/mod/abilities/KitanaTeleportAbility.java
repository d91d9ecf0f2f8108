/*
 * On press, the server picks the closest target in range. It moves the wearer 1.5 blocks behind
 * that target, measured along the target's horizontal facing, turns the wearer to the target's yaw
 * and starts the cooldown. If no target is found, nothing moves and no cooldown starts.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

/**
 * Vanishes in a swirl of fans and reappears behind the closest target in range, facing its back.
 */
public class KitanaTeleportAbility extends ThematicAbility implements IPressableAbility {
    public KitanaTeleportAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // The client returns at once, so the teleport and the cooldown happen only on the server.
        if (player.method_37908().field_9236) return;

        class_1309 target = AbilityUtils.selectTarget(player, range(player), range(player), range(player), false);
        if (target == null) return;

        // The look vector has its y part zeroed and is then normalised, so the target's pitch
        // never raises or lowers the spot. A target at (10, 64, 0) looking along +X puts the
        // wearer at (8.5, 64, 0).
        class_243 behind = target.method_19538().method_1020(target.method_5828(1.0F).method_18805(1.0, 0.0, 1.0).method_1029().method_1021(1.5));
        player.method_5859(behind.field_1352, behind.field_1351, behind.field_1350);
        player.method_36456(target.method_36454());
        setCooldown(player, cooldown(player));
    }
}
