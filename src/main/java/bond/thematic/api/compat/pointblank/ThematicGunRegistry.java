package bond.thematic.api.compat.pointblank;

import com.vicmatskiv.pointblank.item.GunItem;

import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The mod's guns, shipped as a Point Blank extension and so registered by Point Blank under its
 * own namespace. Each entry looks its gun up when asked; without Point Blank (or before it has
 * registered the gun) the lookup gives null, which PBWeapon turns into air.
 */
public final class ThematicGunRegistry {
    public static final Supplier<class_1792> DC15S = gun("dc15s");
    public static final Supplier<class_1792> PENGUINUMBRELLA = gun("penguinumbrella");
    public static final Supplier<class_1792> TOMMYGUN = gun("tommygun");
    public static final Supplier<class_1792> PEACEMAKERDEAGLE = gun("peacemakerdeagle");
    public static final Supplier<class_1792> JOKER_REVOLVER = gun("joker_revolver");
    public static final Supplier<class_1792> EE3CARBINE = gun("ee3carbine");
    public static final Supplier<class_1792> DC17SINGLE = gun("dc17single");
    public static final Supplier<class_1792> WESTAR34SINGLE = gun("westar34single");

    /**
     * Holds only constants; never instantiated.
     */
    private ThematicGunRegistry() {
    }

    private static Supplier<class_1792> gun(String name) {
        // The id is built once, when the class loads. Only the lookup below is repeated.
        class_2960 id = class_2960.method_43902("pointblank", name);
        // The registry is searched on every get, so a gun registered after this class loaded is
        // still found. An id that is absent or names anything other than a GunItem gives null.
        return () -> class_7923.field_41178.method_10223(id) instanceof GunItem gun ? gun : null;
    }
}
