package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1321;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

/**
 * Summons one entity of the type set in the options ("entity") in front of the player; tameable
 * ones are tamed to the player. Subclasses may name their own type.
 */
public class SummonEntityAbility extends ThematicAbility implements IPressableAbility {
    public SummonEntityAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    protected class_1299<?> entityType(class_1657 player) {
        // The default type comes from the "entity" option. Subclasses override this to fix a type.
        return options().entity();
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        class_1297 entity = summon(player, entityType(player));
        // The cooldown starts only when something was actually spawned.
        if (entity != null) setCooldown(player, cooldown(player));
    }

    /**
     * Spawns the entity two blocks ahead of the player, facing the same way; null if the type
     * cannot be created.
     */
    protected class_1297 summon(class_1657 player, class_1299<?> type) {
        class_1297 entity = type.method_5883(player.method_37908());
        if (entity == null) return null;

        class_243 look = player.method_5828(1.0F);
        // Only the horizontal look counts, so the entity appears at foot height two blocks ahead
        // even when the player looks up or down.
        class_243 pos = player.method_19538().method_1031(look.field_1352 * 2.0, 0.0, look.field_1350 * 2.0);
        // Yaw is copied from the player; pitch is level.
        entity.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, player.method_36454(), 0.0F);
        // The owner is set before spawning, so the entity enters the world already tamed.
        if (entity instanceof class_1321 tameable) {
            tameable.method_6170(player);
        }
        player.method_37908().method_8649(entity);
        return entity;
    }
}
