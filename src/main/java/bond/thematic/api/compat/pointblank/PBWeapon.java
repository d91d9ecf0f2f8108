package bond.thematic.api.compat.pointblank;

import bond.thematic.api.registries.item.ThematicWeapon;

import java.util.function.Supplier;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2371;

/**
 * A {@link ThematicWeapon} wrapper that proxies to a real Point Blank gun.
 *
 * <p>The wrapper holds a {@link Supplier} that is resolved lazily on the
 * first call to {@link #method_8389()} and then cached. If the supplier
 * throws or yields {@code null}, air is used instead.</p>
 *
 * <p>Only the creative tab population is proxied here; the gun itself is
 * added to the tab, not this wrapper.</p>
 */
public class PBWeapon extends ThematicWeapon {

    /**
     * The supplier is wrapped so it never throws and never yields null; a failure or a null result
     * becomes air instead.
     */
    private final Supplier<class_1792> realGunSupplier;
    private class_1792 cachedGun;

    public PBWeapon(String id, Supplier<class_1792> realGunSupplier) {
        super(id, new class_1792.class_1793());
        this.realGunSupplier = () -> {
            try {
                class_1792 gun = realGunSupplier.get();
                return gun != null ? gun : class_1802.field_8162;
            } catch (Throwable t) {
                return class_1802.field_8162;
            }
        };
    }

    @Override
    public class_1792 method_8389() {
        // Only a null cache triggers resolution. Air counts as resolved, so a failed lookup stays
        // cached until reloadItem is called.
        if (cachedGun == null) {
            cachedGun = realGunSupplier.get();
        }
        return cachedGun;
    }

    public void fillItemGroup(class_1761 group, class_2371<class_1799> items) {
        class_1792 real = method_8389();
        // Air means the gun could not be resolved, so nothing is added to the tab.
        if (real != class_1802.field_8162) {
            items.add(new class_1799(real));
        }
    }

    /** Re-resolves the cached item from the supplier. */
    public void reloadItem() {
        // Resolves again even when a gun is already cached, so a gun registered after the first
        // lookup can replace a cached air.
        cachedGun = realGunSupplier.get();
    }
}
