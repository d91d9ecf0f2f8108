package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.IThematicExplosion;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * The wearer bursts with atomic energy: an explosion of the ability's damage and range centred on
 * them, setting fire and breaking blocks.
 */
public class AtomicExplosionAbility extends ThematicAbility implements IPressableAbility, IThematicExplosion {
    public AtomicExplosionAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Server only; a client press neither explodes nor starts the cooldown.
        if (player.method_37908().field_9236) return;
        // Damage and range are cast to float, and the duration is truncated to whole ticks.
        createExplosion(player, player.method_24515(), (float) damage(player), (float) range(player), true, (int) duration(player), true, true);
        setCooldown(player, cooldown(player));
    }
}
