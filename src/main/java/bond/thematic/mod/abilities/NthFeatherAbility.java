/*
 * On press, the server spawns a feather projectile carrying the ability's damage at the wearer's
 * eyes. It sends the feather along the look direction at speed 2.5 with divergence 1, and starts
 * the cooldown.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.mod.entity.living.NthFeatherEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Flings an Nth metal feather where the player looks; it hits for the ability's damage.
 */
public class NthFeatherAbility extends ThematicAbility implements IPressableAbility {
    public NthFeatherAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        NthFeatherEntity feather = new NthFeatherEntity(player.method_37908(), player, (float) damage(player));
        // The feather is placed at eye height before it is aimed, so it leaves from the point of
        // view and not from the feet.
        feather.method_33574(player.method_33571());
        // The pitch offset is 0, unlike the molotov's -10, so the feather flies straight along the
        // look direction.
        feather.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 2.5F, 1.0F);
        player.method_37908().method_8649(feather);
        setCooldown(player, cooldown(player));
    }
}
