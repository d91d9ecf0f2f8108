/*
 * A server press spawns a FletchetteEntity at the player's eyes, fired along the look direction,
 * then starts the cooldown. What a hit does is decided by the entity, which reads this ability's
 * values.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.mod.entity.living.FletchetteEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Shoots a fletchette where the player looks; on a hit the dart reads this ability's damage,
 * duration and amplifier (FletchetteEntity).
 */
public class FletchetteAbility extends ThematicAbility implements IPressableAbility {
    public FletchetteAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        FletchetteEntity fletchette = new FletchetteEntity(player.method_37908(), player);
        fletchette.method_33574(player.method_33571());
        // Speed 3.0 with spread 0.5 makes a faster, tighter shot than FlashbangAbility's 1.5 and
        // 1.0 throw.
        fletchette.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 3.0F, 0.5F);
        player.method_37908().method_8649(fletchette);
        setCooldown(player, cooldown(player));
    }
}
