package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.OpticBlastProjectileEntity;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

/**
 * Visor Kick — fires one optic blast and dashes the caster forward with a
 * slight upward arc. Shortly after, nearby targets take damage and are
 * slowed and grounded.
 */
public class VisorKickAbility extends LaserBlastAbility {
    /**
     * 1.8 blocks per tick at 20 ticks per second gives 36 blocks per second.
     */
    private static final double DASH_SPEED = 1.8;        // blocks/tick = 36/sec
    private static final double DASH_Y_BOOST = 0.3;
    private static final double BEAM_BACKWARD_SPEED = 2.48f;

    public VisorKickAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    /**
     * Left empty so the inherited blast path fires nothing; onPress fires the single blast itself.
     */
    @Override
    protected void fireBlasts(class_1657 player) {
        // blasts are fired from onPress instead
    }

    @Override
    public void onPress(class_1657 player, class_1799 armorStack) {
        // Fire one optic blast, play the kick animation and dash forward
        playSound(player, "optic_blast");
        AbilityUtils.triggerAnimation(player, "kick2");

        class_243 eye = player.method_33571();
        class_243 look = player.method_5828(1f).method_1029();

        List<AbilityEffect> chain = this.buildEffects(player);
        OpticBlastProjectileEntity projectile = new OpticBlastProjectileEntity(
                player.method_37908(), player, (float) damage(player), chain);
        projectile.setAbilityId(getId());
        projectile.method_33574(eye);
        // Sets the projectile's speed from the player's pitch and yaw with no divergence.
        projectile.method_24919(player, player.method_36455(), player.method_36454(), 0f, (float) BEAM_BACKWARD_SPEED, 0f);

        player.method_37908().method_8649(projectile);

        // Forward dash velocity (slight upward arc)
        class_243 dashVel = look.method_1021(DASH_SPEED).method_1031(0, DASH_Y_BOOST, 0);
        // Adds to the current velocity instead of replacing it, so momentum carries into the dash.
        player.method_18799(player.method_18798().method_1019(dashVel));
        // Sends the new velocity to the client, which otherwise would not see the server side
        // change.
        player.field_6037 = true;

        // At the end of the dash, apply impact to any LivingEntity nearby
        scheduleTask("visor_kick_hit", 5, server -> {
            // The three look components scaled by 3 are passed to aoeTargets.
            List<class_1309> hits = AbilityUtils.aoeTargets(player,
                    player.method_5720().field_1352 * 3.0,
                    player.method_5720().field_1351 * 3.0,
                    player.method_5720().field_1350 * 3.0);
            for (class_1309 target : hits) {
                if (target == player) {
                    continue;
                }
                target.method_5643(player.method_48923().method_48812(player),
                        (float) damage(player) * 0.5f);
                // Slowness level 3 for 60 ticks, then 40 ticks of grounding.
                target.method_6092(new class_1293(class_1294.field_5909, 60, 2, false, false));
                target.method_6092(new class_1293(ThematicStatusEffects.GROUNDED, 40, 0, false, false));
            }
        });

        // Cooldown is set after scheduling, so the hit still runs when the cooldown is long.
        setCooldown(player, this.cooldown(player));
    }

}
