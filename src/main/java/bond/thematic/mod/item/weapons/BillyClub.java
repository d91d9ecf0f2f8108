/*
 * Defines the basic billy club mode, the only dual-wield variant of the shared BillyClubWeapon
 * base. A non-sneaking, main-hand use throws it as a ThrownBillyClubEntity; sneaking or off-hand
 * use falls back to the parent's behaviour. Its damage and speed modifiers are fixed by
 * createAttributes.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.api.registries.item.DuelWield;
import bond.thematic.mod.entity.living.ThrownBillyClubEntity;

import com.google.common.collect.ImmutableMultimap;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_5134;

public class BillyClub extends BillyClubWeapon implements DuelWield {
    private static final double ATTACK_DAMAGE = 10.0;
    private static final double ATTACK_SPEED = -0.5;

    public BillyClub(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings, createAttributes());
        // Both inherited flags are set only in this mode; none of the other club variants set
        // them.
        this.duelWield = true;
        this.isSweeping = true;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // If the player is not sneaking and isn't using the off hand, throw the club
        if (!user.method_5715() && hand != class_1268.field_5810) {
            // The entity is spawned only on the server, while the client still returns
            // method_22428 without spawning anything.
            if (!world.field_9236) {
                // Create and spawn thrown billy club entity
                ThrownBillyClubEntity club = new ThrownBillyClubEntity(
                    world, stack, user);
                // Placed 0.1 below eye height, then aimed at speed 2.0 with spread 0.5, slower and
                // tighter than the trident's 2.5 and 1.0.
                club.method_5814(user.method_23317(), user.method_23320() - 0.1, user.method_23321());

                // Set velocity based on player's look direction
                club.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 2.0F, 0.5F);

                world.method_8649(club);

                // Consume item for survival players
                if (!user.method_31549().field_7477) {
                    stack.method_7934(1);
                }
            }
            return class_1271.method_22428(stack);
        }

        // Otherwise use the parent's use behavior
        return super.method_7836(world, user, hand);
    }

    /**
     * Static because it runs inside the super(...) argument, before any instance exists; it yields
     * +10 damage and -0.5 speed.
     */
    private static ImmutableMultimap<class_1320, class_1322> createAttributes() {
        var builder = ImmutableMultimap.<class_1320, class_1322>builder();
        builder.put(class_5134.field_23721, new class_1322(field_8006,
            "Tool modifier", ATTACK_DAMAGE, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(field_8001,
            "Tool modifier", ATTACK_SPEED, class_1322.class_1323.field_6328));
        return builder.build();
    }
}
