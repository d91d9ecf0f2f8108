package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Fires a bolt of eldritch energy in the corps' particle where the player looks, dealing the
 * ability's damage to what it hits.
 */
public class EldritchBlastAbility extends ThematicAbility implements IPressableAbility {
    private final CorpsType corpsType;

    public EldritchBlastAbility(String abilityId, CorpsType corpsType) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
        this.corpsType = corpsType;
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Only the server fires the bolt and starts the cooldown. On the client the press does
        // nothing.
        if (player.method_37908().field_9236) return;

        // Damage and duration are cast down, so a duration of 7.9 becomes 7.
        AbilityUtils.shootParticle(player, corpsType.getParticleType(), 0.2F, (float) damage(player), (int) duration(player), 2.0F);
        setCooldown(player, cooldown(player));
    }
}
