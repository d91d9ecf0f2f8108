package bond.thematic.api.registries.item;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;

/**
 * Shield weapon: held up with use like a vanilla shield, and drawn (also when thrown) with the
 * model and texture named after its weaponId.
 */
public class ThematicShield extends ThematicWeapon {

    public ThematicShield(String weaponId, class_1792.class_1793 settings) {
        // The max stack size is forced to 1, whatever count the settings held.
        super(weaponId, settings.method_7889(1));
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        // The block use action gives the raised-shield pose for as long as use lasts.
        return class_1839.field_8949;
    }

    @Override
    public int method_7881(class_1799 stack) {
        // Held up until the player lets go.
        return 72000;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Starting to use the hand is what raises the shield. Consume keeps the stack and does not
        // swing the arm.
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }
}
