/*
 * Performs a kick on press. It plays the configured animation at the configured speed, pushes the
 * player forward, and plays a sound and a particle. It then damages every target that aoeTargets
 * returns within the ability's range and pulls each one toward the player. The cooldown starts
 * after all targets are handled.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.RelativeParticleData;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

public class KickAbility extends ThematicAbility implements IPressableAbility {
    /**
     * Animation id given to AnimationManager on every press.
     */
    private final String animation;
    /**
     * Playback speed applied to that animation through the builder.
     */
    private final float speed;

    public KickAbility(String abilityId, String animation, float speed) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
        this.animation = animation;
        this.speed = speed;
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        AnimationManager.triggerAnimation(player, animation, builder -> builder.speed(speed));
        // Adds half the look vector to the player's velocity. Setting field_6037 marks the
        // velocity as changed.
        player.method_45319(player.method_5720().method_1021(0.5));
        player.field_6037 = true;
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14840, class_3419.field_15248, 1.0f, 1.0f);
        // The particle is placed one block above the feet and half a block ahead along the look
        // vector.
        ThematicParticleSystems.RELATIVE_PLAYER_PARTICLE_SYSTEM.spawn(player.method_37908(),
                player.method_19538().method_1031(0, 1, 0).method_1019(player.method_5720().method_1021(0.5)),
                new RelativeParticleData(class_2398.field_11227, 0, 0, 0, 0, 0, 0));
        // Damage is read once before the loop, so every target takes the same amount.
        final float finalDamage = (float) this.damage(player);
        AbilityUtils.aoeTargets(player, this.range(player)).forEach(livingEntity -> {
            livingEntity.method_5643(player.method_48923().method_48802(player), finalDamage);
            // Vector from the target to the player, normalized and scaled to 0.5. A target 4
            // blocks east gets (-0.5, 0, 0), so the pull has the same length at any distance.
            final class_243 pullVector = player.method_19538()
                    .method_1020(livingEntity.method_19538())
                    .method_1029()
                    .method_1021(0.5);
            livingEntity.method_5762(pullVector.field_1352, pullVector.field_1351, pullVector.field_1350);
            livingEntity.field_6037 = true;
        });
        // The cooldown is set through AbilityUtils under this ability's id, after all targets are
        // hit.
        AbilityUtils.setCooldown(player, this.cooldown(player), this.getId());
    }
}
