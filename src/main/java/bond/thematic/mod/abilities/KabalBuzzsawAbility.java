/*
 * Spawns a buzzsaw entity at the player's eyes, carrying the ability's damage, and launches it
 * along the look direction. The cooldown then starts.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.mod.entity.living.KabalBuzzsawEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Throws a spinning buzzsaw where the player looks; it cuts for the ability's damage.
 */
public class KabalBuzzsawAbility extends ThematicAbility implements IPressableAbility {
    public KabalBuzzsawAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // The saw is created only on the server.
        if (player.method_37908().field_9236) return;

        // The damage is passed in when the saw is built, narrowed to float.
        KabalBuzzsawEntity saw = new KabalBuzzsawEntity(player.method_37908(), player, (float) damage(player));
        saw.method_33574(player.method_33571());
        // There is no pitch offset and zero spread, so the saw flies exactly along the look at
        // speed 2.0.
        saw.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 2.0F, 0.0F);
        player.method_37908().method_8649(saw);
        // The cooldown starts as soon as the saw is spawned.
        setCooldown(player, cooldown(player));
    }
}
