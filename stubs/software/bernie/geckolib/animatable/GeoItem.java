// Stand-in for GeckoLib's GeoItem: an animatable item; each stack carries its instance id in its NBT.
package software.bernie.geckolib.animatable;

import java.util.function.Supplier;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

public interface GeoItem extends SingletonGeoAnimatable {
    String ID_NBT_KEY = "GeckoLibID";

    // Built on first use: the item calls this from a field initializer, before its own constructor has run.
    static Supplier<Object> makeRenderer(GeoItem item) {
        return new Supplier<>() {
            private Object provider;

            @Override
            public synchronized Object get() {
                if (provider == null) {
                    item.createRenderer(created -> provider = created);
                }
                return provider;
            }
        };
    }

    // Long.MAX_VALUE when the stack has no id yet.
    static long getId(class_1799 stack) {
        class_2487 nbt = stack == null ? null : stack.method_7969();
        if (nbt == null || !nbt.method_10545(ID_NBT_KEY)) {
            return Long.MAX_VALUE;
        }
        return nbt.method_10537(ID_NBT_KEY);
    }

    /**
     * The level goes unused in this stub; GeckoLib draws the new id from a counter saved with the
     * level.
     */
    static long getOrAssignId(class_1799 stack, class_3218 level) {
        class_2487 nbt = stack.method_7948();
        if (nbt.method_10545(ID_NBT_KEY)) {
            return nbt.method_10537(ID_NBT_KEY);
        }
        long id = AnimatableIdCache.getFreeId();
        nbt.method_10544(ID_NBT_KEY, id);
        return id;
    }

    default boolean isPerspectiveAware() {
        return false;
    }
}
