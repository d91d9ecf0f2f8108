/*
 * A server press spawns a FlashbangEntity owned by the player at eye height, thrown along the look
 * direction, then starts the cooldown; the blinding happens inside the entity.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.mod.entity.living.FlashbangEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Throws a flashbang where the player looks; it goes off blinding those near it.
 */
public class FlashbangAbility extends ThematicAbility implements IPressableAbility {
    public FlashbangAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        FlashbangEntity flashbang = new FlashbangEntity(player.method_37908(), player);
        flashbang.method_33574(player.method_33571());
        // Aims from the player's pitch and yaw with speed 1.5 and spread 1.0, a slower and looser
        // throw than FletchetteAbility's shot.
        flashbang.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 1.5F, 1.0F);
        player.method_37908().method_8649(flashbang);
        setCooldown(player, cooldown(player));
    }
}
