/*
 * Lobs a grenade entity from the player's eyes along the look direction, with the ability's damage
 * and range as its damage and blast radius. The cooldown starts once it is spawned.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.mod.entity.living.GrenadeAbstractEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Lobs a grenade where the player looks; it blows up with the ability's damage over its range.
 */
public class GrenadeAbility extends ThematicAbility implements IPressableAbility {
    public GrenadeAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // The entity is created and spawned only on the server; client-side calls end here.
        if (player.method_37908().field_9236) return;

        GrenadeAbstractEntity grenade = new GrenadeAbstractEntity(player.method_37908(), player);
        grenade.method_33574(player.method_33571());
        // The -10 added to the pitch tips the throw upward so it arcs. Speed is 1.2 and the spread
        // is 1.0.
        grenade.method_24919(player, player.method_36455(), player.method_36454(), -10.0F, 1.2F, 1.0F);
        grenade.method_7438(damage(player));
        // The range is used as the blast radius, narrowed to float.
        grenade.setRadius((float) range(player));
        player.method_37908().method_8649(grenade);
        // Starts the cooldown from the configured value only after the grenade has been spawned.
        setCooldown(player, cooldown(player));
    }
}
