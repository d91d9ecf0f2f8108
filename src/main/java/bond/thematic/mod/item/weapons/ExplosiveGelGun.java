/*
 * On use, if the item is not cooling down, the server spawns an ExplosiveGelEntity at the user's
 * eyes, moving along their look direction. Both sides then start a 40-tick cooldown.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.mod.entity.living.ExplosiveGelEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * Fires a blob of explosive gel that sticks where it lands and blows up shortly after.
 */
public class ExplosiveGelGun extends ThematicWeapon {
    /**
     * In ticks: 40 is two seconds at the normal 20 ticks per second.
     */
    private static final int COOLDOWN = 40;

    public ExplosiveGelGun(String weaponId, class_1792.class_1793 settings) {
        // Stack size is capped at 1.
        super(weaponId, settings.method_7889(1));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // While the cooldown runs, the use fails and nothing spawns.
        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(stack);
        }

        // Only the server spawns the gel; both sides start the cooldown.
        if (!world.field_9236) {
            ExplosiveGelEntity gel = new ExplosiveGelEntity(world, user);
            // Starts just below eye height, then gets speed 1.5 with divergence 1.0 along the
            // user's pitch and yaw.
            gel.method_5814(user.method_23317(), user.method_23320() - 0.1, user.method_23321());
            gel.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 1.5F, 1.0F);
            world.method_8649(gel);
        }
        user.method_7357().method_7906(this, COOLDOWN);
        // Returns success on the client, so the hand swings, and consume on the server.
        return class_1271.method_29237(stack, world.field_9236);
    }
}
