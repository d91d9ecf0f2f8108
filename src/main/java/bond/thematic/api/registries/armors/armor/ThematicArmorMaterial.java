package bond.thematic.api.registries.armors.armor;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

/**
 * The one material of every suit. Suits are unbreakable and give no armour points of their own:
 * protection comes from the DEFENSE stat.
 */
public class ThematicArmorMaterial implements class_1741 {
    /**
     * Every number this material reports is zero; suits take their values from the mod's stats,
     * not from the material.
     */
    @Override
    public int method_48402(class_1738.class_8051 type) {
        return 0;
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        return 0;
    }

    @Override
    public int method_7699() {
        return 0;
    }

    @Override
    public class_3414 method_7698() {
        return class_3417.field_14581;
    }

    @Override
    public class_1856 method_7695() {
        return class_1856.field_9017;
    }

    @Override
    public String method_7694() {
        // The material name shared by every suit.
        return "thematic";
    }

    @Override
    public float method_7700() {
        return 0;
    }

    @Override
    public float method_24355() {
        return 0;
    }
}
