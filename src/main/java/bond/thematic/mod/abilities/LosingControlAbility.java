/*
 * A passive reaction to damage. On the server, a player who has this ability and no running
 * cooldown has a small random chance to burst outward when hurt. The burst sets the cooldown,
 * damages and knocks back every other living entity in a box grown by 6 blocks around the player,
 * scatters 80 particles, and plays a sound. onDamage returns false on every path.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.LivingEntityEvents;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class LosingControlAbility extends ThematicAbility implements LivingEntityEvents.DamageCallback {

    /**
     * Used both as the box growth for targets and as the largest particle distance.
     */
    private static final double EXPLOSION_RANGE = 6.0; // Range for area effect
    /**
     * Knockback speed along the unit direction from the player to the target.
     */
    private static final double KNOCKBACK_STRENGTH = 3.0;

    public LosingControlAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PASSIVE);

        // Each new instance registers itself with the event bus, so the listener fires for every
        // damaged entity.
        EventBus.registerDamageListener(this);
    }

    @Override
    public boolean onDamage(class_1309 entity, class_1282 source, float amount) {
        // Ignores the client side. The cast to ServerWorld further down relies on this check.
        if (entity.method_37908().field_9236) return false;
        if (entity instanceof class_1657 player) {

            // Checking if event is valid
            if (!AbilityUtils.hasAbility(player, getId())) return false;
            // While the cooldown is running the passive cannot trigger again. It is reset just
            // below.
            if (getCooldown(player) > 0) return false;

            // Random trigger chance
            if (Thematic.random.nextInt(99) > 3) return false;

            // If the cooldown passed, then set it again.
            setCooldown(player, cooldown(player));

            // Start of ability
            // Explosion effect
            class_3218 world = (class_3218) player.method_37908();
            // The knockback direction and the particle spread are both measured from this point.
            class_243 center = player.method_19538();

            // Apply damage and knockback to nearby entities
            final var targets = AbilityUtils.aoeTargets(world, player.method_5829().method_1014(EXPLOSION_RANGE));
            // The damaged player can be among the targets, so the loop skips them to avoid
            // self-damage.
            for (class_1309 target : targets) {
                if (target == player) continue;

                // The damage counts as a player attack by the owner.
                target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
                // Knockback
                class_243 knockback = target.method_19538().method_1020(center).method_1029().method_1021(KNOCKBACK_STRENGTH).method_1031(0, 0.5, 0);
                // The push adds to the target's current velocity. A target 3 blocks due east gets
                // (1,0,0)·3 + (0,0.5,0) = (3, 0.5, 0).
                target.method_18799(target.method_18798().method_1019(knockback));
                // Player targets also get their velocity flag set.
                if (target instanceof class_1657) {
                    ((class_1657) target).field_6037 = true;
                }
            }

            // spawn explode particles
            for (int i = 0; i < 80; i++) {
                // Picks a random direction and a random distance up to 6 blocks, raised 1 block
                // above the player's feet.
                double angle = Thematic.random.nextDouble() * Math.PI * 2;
                double pitch = (Thematic.random.nextDouble() - 0.5) * Math.PI;
                double distance = Thematic.random.nextDouble() * EXPLOSION_RANGE;
                double x = center.field_1352 + Math.cos(pitch) * Math.cos(angle) * distance;
                double y = center.field_1351 + Math.sin(pitch) * distance + 1;
                double z = center.field_1350 + Math.cos(pitch) * Math.sin(angle) * distance;
                world.method_14199(class_2398.field_17909, x, y, z, 1, 0, 0, 0, 0);
            }

            // This sound plays only when the burst happens.
            playSound(player, "optic_blast", 0, 1f, 1f);
        }

        return false;
    }
}
