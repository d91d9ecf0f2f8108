/*
 * On press, the server throws a molotov from the wearer's eyes at speed 1.2 with divergence 1. It
 * carries the ability's damage and uses the range as its burst radius. The cooldown then starts.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.mod.entity.living.MolotovAbstractEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Lobs a molotov where the player looks; it bursts into flames with the ability's damage over its
 * range.
 */
public class MolotovAbility extends ThematicAbility implements IPressableAbility {
    public MolotovAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        MolotovAbstractEntity molotov = new MolotovAbstractEntity(player.method_37908(), player);
        molotov.method_33574(player.method_33571());
        // The -10 offset is added to the pitch used for the y velocity, which lifts the throw
        // above the look direction into an arc.
        molotov.method_24919(player, player.method_36455(), player.method_36454(), -10.0F, 1.2F, 1.0F);
        molotov.method_7438(damage(player));
        // The range is narrowed to float for the radius, while the damage is stored as a double.
        molotov.setRadius((float) range(player));
        player.method_37908().method_8649(molotov);
        setCooldown(player, cooldown(player));
    }
}
