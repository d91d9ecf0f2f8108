/*
 * Provides a thunder clap variant that overrides the particle and clap hooks. After a delay, 600
 * ms by default, the particle hook fires twelve lightning projectiles from just below the player's
 * eyes. Each one is aimed by adding random yaw and pitch offsets to the player's facing. After a
 * separate delay, 750 ms by default, the clap hook damages, knocks back and applies an effect to
 * every entity in range, pushing along the x and z values it is given. Delays and knockback come
 * from the ability options, and a value of zero or less falls back to the default.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.living.LightningThrowEntity;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class LightningClapAbility extends ThunderClapAbility {
    public LightningClapAbility(String id) {
        super(id);
    }

    @Override
    public void showParticle(class_1657 playerEntity) {
        // Zero or negative option values count as unset, so the 600 ms default applies.
        int showParticleDelay = this.options().getInteger("particle_delay") > 0 ? this.options().getInteger("particle_delay") : 600;

        this.scheduleTaskMilliseconds("particle", showParticleDelay, (server) -> {
            int projectileCount = 12;
            float maxSpread = 8.0f;

            class_243 handPos = playerEntity.method_33571().method_1023(0, 0.225, 0);
            if (handPos == null) {
                handPos = playerEntity.method_33571();
            }

            for (int i = 0; i < projectileCount; i++) {
                // Each offset is uniform in -4..4 degrees: nextFloat gives 0..1, subtracting 0.5
                // gives -0.5..0.5, and multiplying by 8 gives the final range.
                float horizontalSpread = (Thematic.random.nextFloat() - 0.5F) * maxSpread;
                float verticalSpread = (Thematic.random.nextFloat() - 0.5F) * maxSpread;

                class_243 direction = calculateSpreadDirection(playerEntity, horizontalSpread, verticalSpread);
                if (direction != null) {
                    // Projectile speed varies from 3.0 to just under 3.3.
                    createLightningProjectile(playerEntity, handPos, direction, 3.0F + Thematic.random.nextFloat() * 0.3F);
                }
            }
        });
    }

    // Calculates the final direction of each projectile by adding the random spread to player's look direction
    @Nullable
    class_243 calculateSpreadDirection(@Nullable class_1657 playerEntity, float horizontalSpreadDegrees, float verticalSpreadDegrees) {
        if (playerEntity == null) return null;

        float playerYaw = playerEntity.method_36454();
        float playerPitch = playerEntity.method_36455();

        float newYaw = playerYaw + horizontalSpreadDegrees;
        float newPitch = playerPitch + verticalSpreadDegrees;

        // Both angles are negated before conversion. Yaw 0 and pitch 0 give (0, 0, 1), and pitch
        // -90 gives pitchRad of 90 degrees, so y = 1 with no horizontal part.
        float yawRad = (float) Math.toRadians(-newYaw);
        float pitchRad = (float) Math.toRadians(-newPitch);

        float horizontalLength = (float) Math.cos(pitchRad);
        double x = Math.sin(yawRad) * horizontalLength;
        double y = Math.sin(pitchRad);
        double z = Math.cos(yawRad) * horizontalLength;

        // The vector is normalised, so the speed argument alone sets the projectile's velocity
        // magnitude.
        return new class_243(x, y, z).method_1029();
    }

    void createLightningProjectile(@Nullable class_1657 playerEntity, @Nullable class_243 position, @Nullable class_243 direction, float speed) {
        if (playerEntity == null || position == null || direction == null) return;

        class_1937 world = playerEntity.method_37908();
        // Projectiles are only spawned in a server world; otherwise the call does nothing.
        if (!(world instanceof class_3218)) return;

        // Each projectile carries the full damage stat on its own.
        LightningThrowEntity lightningEntity = new LightningThrowEntity(world, playerEntity, (float) this.damage(playerEntity), 1, 1, 1);
        lightningEntity.method_5814(position.field_1352, position.field_1351, position.field_1350);
        lightningEntity.method_18800(direction.field_1352 * speed, direction.field_1351 * speed, direction.field_1350 * speed);

        world.method_8649(lightningEntity);
    }

    @Override
    public void clapEffect(class_1657 playerEntity, double x, double z) {
        // The same delay drives both the sound and the area hit, so the two line up.
        int soundDelay = this.options().getInteger("clap_delay") > 0 ? this.options().getInteger("clap_delay") : 750;
        this.playSound(playerEntity, "thunder_clap", soundDelay);

        this.scheduleTaskMilliseconds("aoe", soundDelay, (server1) -> {
            AbilityUtils.aoeTargets(playerEntity, this.range(playerEntity)).forEach((e) -> {
                e.method_5643(e.method_48923().method_48802(playerEntity), (float) this.damage(playerEntity));
                // Knockback defaults to 8 when the option is zero or less, while upward knockback
                // uses its option value directly with no fallback.
                double knockback = this.options().getFloat("knockback") > 0 ? this.options().getFloat("knockback") : 8.0;
                double upwardKnockback = this.options().getFloat("upward_knockback");
                // For example, x = 0.5 and z = 0 with the default knockback add a horizontal speed
                // of 4 along x.
                e.method_18799(e.method_18798().method_1031(x * knockback, upwardKnockback, z * knockback));
                e.method_6092(new class_1293(ThematicStatusEffects.FLASHED, 50, 0));
                e.field_6007 = true;
                e.field_6037 = true;
            });
        });
    }
}
