/*
 * Spawns a helmet projectile at the player's eyes, carrying the ability's damage, and launches it
 * along the look direction. The cooldown then starts.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.mod.entity.living.GarrickHelmetEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Throws the winged helmet where the player looks; it hits for the ability's damage.
 */
public class HelmetThrowAbility extends ThematicAbility implements IPressableAbility {
    public HelmetThrowAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // The projectile is created only on the server.
        if (player.method_37908().field_9236) return;

        // The damage is passed in when the helmet is built, narrowed to float.
        GarrickHelmetEntity helmet = new GarrickHelmetEntity(player.method_37908(), player, (float) damage(player));
        helmet.method_33574(player.method_33571());
        // There is no pitch offset, so it flies straight along the look, at speed 2.0 with a small
        // spread of 0.5.
        helmet.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 2.0F, 0.5F);
        player.method_37908().method_8649(helmet);
        // The cooldown starts as soon as the helmet is spawned.
        setCooldown(player, cooldown(player));
    }
}
