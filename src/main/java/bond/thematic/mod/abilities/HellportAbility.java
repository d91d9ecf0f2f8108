/*
 * Teleports the player to stand on top of the block it looks at within range. It spawns a ring of
 * particles where the player stood and another where it lands. When no block is targeted, the
 * press does nothing and costs no cooldown.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2398;

import org.jetbrains.annotations.NotNull;

/**
 * Drops through a hellfire portal and climbs out on top of the block the player looks at
 * (within range), leaving flames where it left and where it arrives.
 */
public class HellportAbility extends ThematicAbility implements IPressableAbility {
    public HellportAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Teleporting and particles are handled only on the server.
        if (player.method_37908().field_9236) return;

        class_2338 block = ThematicHelper.getTargetBlock(player, range(player));
        // No block in range: it returns before any particles, movement or cooldown.
        if (block == null) return;

        // Spawned before the move, because it reads the player's current position, which is still
        // the departure point.
        ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(player.method_37908(), player.method_19538(), new CircleParticle(1.0F, 2.0F, 24, class_2398.field_11240));
        // The +0.5 offsets center the player on the block and the +1.0 puts its feet on the top
        // face. Block (10, 64, -3) gives (10.5, 65.0, -2.5).
        player.method_5859(block.method_10263() + 0.5, block.method_10264() + 1.0, block.method_10260() + 0.5);
        // The same call after the move now reads the arrival position.
        ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(player.method_37908(), player.method_19538(), new CircleParticle(1.0F, 2.0F, 24, class_2398.field_11240));
        setCooldown(player, cooldown(player));
    }
}
