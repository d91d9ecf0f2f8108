package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.item.construct.ConstructItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Construct spear: held back with use and thrown on release like a trident. The thrown spear
 * carries the stack and returns it when its owner picks it up.
 */
public class SpearItem extends ConstructItem {
    /**
     * Ten ticks, half a second at 20 ticks a second, of holding before a release throws.
     */
    private static final int MIN_CHARGE_TICKS = 10;

    public SpearItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8951;
    }

    @Override
    public int method_7881(class_1799 stack) {
        // Use lasts far longer than anyone holds it, so the release ends it. Ticks held is 72000
        // minus the remaining ticks; released at 71995, that is 5 ticks, and nothing is thrown.
        return 72000;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // The cooldown set when the spear hits keeps it from being thrown again at once.
        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(stack);
        }
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Only players throw. Any other user releasing it gets nothing.
        if (!(user instanceof class_1657 player)) return;
        // A release before the minimum charge throws nothing.
        if (this.method_7881(stack) - remainingUseTicks < MIN_CHARGE_TICKS) return;
        // The client stops here after the charge check. Only the server spawns the spear and takes
        // the stack.
        if (world.field_9236) return;

        EntitySpear spear = new EntitySpear(world, stack, player);
        spear.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 2.5F, 1.0F);
        // The spear is launched first, then placed 0.1 below eye height, the same offset the gel
        // gun uses.
        spear.method_5814(player.method_23317(), player.method_23320() - 0.1, player.method_23321());
        world.method_8649(spear);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15001, class_3419.field_15248, 1.0F, 1.0F);
        // The thrown spear now holds the stack; creative players keep theirs.
        if (!player.method_31549().field_7477) {
            // This removes the very stack that the spear was given.
            player.method_31548().method_7378(stack);
        }
    }
}
