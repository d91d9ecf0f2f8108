package bond.thematic.api.ability.effect;

import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;

/**
 * A forward charge: the player is launched along its horizontal look direction, and every
 * target in reach of where it starts is hit and knocked away. The ability's cooldown starts when
 * the charge goes off.
 */
public final class ChargeEffect {

    private ChargeEffect() {
    }

    /**
     * @param speed horizontal speed the player is launched at
     * @param lift upward speed the player is launched at
     * @param knockback knockback strength given to each target hit
     * @param reachX how far the hit box reaches on each side along X
     * @param reachY how far the hit box reaches up and down
     * @param reachZ how far the hit box reaches on each side along Z
     */
    public static void effect(class_1657 player, String abilityId, int cooldown, float speed, float lift, float knockback,
                              float reachX, float reachY, float reachZ, float damage) {
        if (player == null || player.method_37908().field_9236) return;

        // The cooldown starts before the launch, so a charge that hits nothing still costs it.
        AbilityUtils.setActive(player, abilityId, cooldown, false);

        class_243 look = player.method_5828(1.0F);
        // The vertical part is dropped before normalising, so the speed is purely horizontal.
        // Looking straight up or down leaves only the lift.
        class_243 direction = new class_243(look.field_1352, 0, look.field_1350).method_1029();
        player.method_18799(new class_243(direction.field_1352 * speed, lift, direction.field_1350 * speed));
        // Marks the velocity as changed so the server sends it to the player's client. Otherwise
        // the client would not be launched.
        player.field_6037 = true;

        // Targets are gathered right after the velocity is set, before the player moves, so the
        // reach is measured from where the charge starts.
        for (class_1309 target : AbilityUtils.aoeTargets(player, reachX, reachY, reachZ)) {
            target.method_5643(player.method_48923().method_48802(player), damage);
            // The vector from target to player makes the knockback push each target away from the
            // player.
            target.method_6005(knockback, player.method_23317() - target.method_23317(), player.method_23321() - target.method_23321());
        }
    }
}
