/*
 * On a press, the server picks one target with AbilityUtils.selectTarget, spawns a tentacle entity
 * at the target's feet facing the wearer's yaw, damages the target, launches it upward and starts
 * the cooldown.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * A tentacle bursts up under the closest target in range and hurls it into the air for the
 * ability's damage.
 */
public class TentacleThrowAbility extends ThematicAbility implements IPressableAbility {
    public TentacleThrowAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        // The same range is passed for all three extents; with no target the press ends here and
        // no cooldown is set.
        class_1309 target = AbilityUtils.selectTarget(player, range(player), range(player), range(player), false);
        if (target == null) return;

        class_1297 tentacle = ThematicEntities.TENTACLE.method_5883(player.method_37908());
        // If the entity type cannot create a tentacle, the visual is skipped, but the damage and
        // the throw still happen.
        if (tentacle != null) {
            tentacle.method_5808(target.method_23317(), target.method_23318(), target.method_23321(), player.method_36454(), 0.0F);
            player.method_37908().method_8649(tentacle);
        }
        target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
        // Only the vertical speed is replaced, with 1.2, and the horizontal speed is kept; the
        // flag on the next line makes the server send the new motion to clients.
        target.method_18800(target.method_18798().field_1352, 1.2, target.method_18798().field_1350);
        target.field_6037 = true;
        setCooldown(player, cooldown(player));
    }
}
