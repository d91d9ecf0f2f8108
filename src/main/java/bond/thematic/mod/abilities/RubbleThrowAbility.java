/*
 * On a server press, creates a rubble entity and makes the player its owner. It places the entity
 * at eye position, launches it along the player's pitch and yaw, and gives it damage(player) and a
 * radius of range(player). It then spawns the entity and starts the cooldown.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.entity.AbstractExplodeThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Heaves a chunk of rubble where the player looks; it bursts on impact with the ability's damage
 * over its range.
 */
public class RubbleThrowAbility extends ThematicAbility implements IPressableAbility {
    public RubbleThrowAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Client-side presses return here, so only the server spawns the throw.
        if (player.method_37908().field_9236) return;

        AbstractExplodeThrowableEntity rubble = ThematicEntities.RUBBLE_ENTITY.method_5883(player.method_37908());
        // If the entity type yields no instance, nothing is thrown and no cooldown starts.
        if (rubble == null) return;
        rubble.method_7432(player);
        rubble.method_33574(player.method_33571());
        rubble.method_24919(player, player.method_36455(), player.method_36454(), -10.0F, 1.5F, 1.0F);
        rubble.method_7438(damage(player));
        rubble.setRadius((float) range(player));
        player.method_37908().method_8649(rubble);
        setCooldown(player, cooldown(player));
    }
}
