/*
 * A press on the server spawns one circle shockwave using the corps' particle type. It then
 * damages and knocks back every target that AbilityUtils.aoeTargets returns for range(player), and
 * finally sets the cooldown. A null corps falls back to GREEN.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

/**
 * A surge of the corps' power: a shockwave in the corps' colour, and everything in range takes
 * the ability's damage and is thrown back.
 */
public class PowerSurgeAbility extends ThematicAbility implements IPressableAbility {
    private final CorpsType corpsType;

    public PowerSurgeAbility(String abilityId, CorpsType corpsType) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
        this.corpsType = corpsType != null ? corpsType : CorpsType.GREEN;
    }

    public static PowerSurgeAbility createForCorps(CorpsType corpsType) {
        CorpsType actualCorpsType = corpsType != null ? corpsType : CorpsType.GREEN;
        return new PowerSurgeAbility(actualCorpsType.createAbilityId("surge"), actualCorpsType);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        // The ring's radius is range(player), the same radius passed to aoeTargets below, so the
        // visual matches the zone that gets hit.
        ThematicParticleSystems.CORPS_SURGE_SYSTEM.spawn(player.method_37908(), player.method_19538(),
                new CircleParticle((float) range(player), 3.0F, 40, corpsType.getParticleType()));
        for (class_1309 target : AbilityUtils.aoeTargets(player, range(player))) {
            target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
            // The push is the unit vector from the player to the target, scaled to 1.5. For
            // example, a target 4 blocks due east gets 1.5 along x and 0 along z.
            class_243 away = target.method_19538().method_1020(player.method_19538()).method_1029().method_1021(1.5);
            // Only the horizontal parts of the push are used. The lift is a fixed 0.4, whatever
            // the height difference between player and target.
            target.method_5762(away.field_1352, 0.4, away.field_1350);
            // This marks the target's velocity as changed, so that the push just applied is sent
            // out with the entity's motion.
            target.field_6037 = true;
        }
        // The cooldown is set even when no target was in range.
        setCooldown(player, cooldown(player));
    }
}
