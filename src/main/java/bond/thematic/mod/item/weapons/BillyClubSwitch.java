/*
 * Cycles a held billy club through its four modes by swapping the stack in the given hand for the
 * next item in BILLY_CLUB_CYCLE, carrying its NBT along, and plays a sound; nothing happens on the
 * client. getNextId wraps from the last entry back to the first, and a missing registry entry
 * leaves the stack untouched.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.api.registries.item.ItemRegistry;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

public class BillyClubSwitch {
    private static final float SWITCH_SOUND_VOLUME = 0.6F;
    private static final float SWITCH_SOUND_PITCH = 1.2F;

    private static final List<String> BILLY_CLUB_CYCLE = List.of(
        "billy_club_staff",
        "billy_club_grapple",
        "billy_club_nunchuck",
        "billy_club"
    );

    public static void switchMode(class_1937 world, class_1657 user, class_1268 hand, class_1799 stack) {
        if (world.field_9236) return;

        // Only the path of the item's registry id is compared, and the next item is looked up in
        // the "thematic" namespace.
        String currentId = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
        String nextId = getNextId(currentId);

        class_1792 nextItem = ItemRegistry.getItem(class_2960.method_43902("thematic", nextId));
        if (nextItem != null) {
            class_1799 nextStack = new class_1799(nextItem);

            // Carrying the NBT keeps data such as the grapple's stored "entity" id across modes.
            if (stack.method_7985()) {
                nextStack.method_7980(stack.method_7969().method_10553());
            }

            user.method_6122(hand, nextStack);
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14962, class_3419.field_15248,
                SWITCH_SOUND_VOLUME, SWITCH_SOUND_PITCH);
        }
    }

    private static String getNextId(String currentId) {
        int currentIndex = BILLY_CLUB_CYCLE.indexOf(currentId);
        if (currentIndex != -1) {
            // Wraps around: "billy_club" at index 3 gives (3 + 1) % 4 = 0, "billy_club_staff".
            int nextIndex = (currentIndex + 1) % BILLY_CLUB_CYCLE.size();
            return BILLY_CLUB_CYCLE.get(nextIndex);
        }
        return BILLY_CLUB_CYCLE.get(0); // Default to first item if not found
    }
}
