// Stand-in for GeckoLib's GeckoLibUtil: makes instance caches and keeps the registered data tickets by id.
package software.bernie.geckolib.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.network.SerializableDataTicket;

public final class GeckoLibUtil {
    private static final Map<String, SerializableDataTicket<?>> DATA_TICKETS = new ConcurrentHashMap<>();

    private GeckoLibUtil() {
    }

    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        // GeckoLib picks a singleton or per-instance cache by kind; this stub doesn't.
        return new AnimatableInstanceCache(animatable);
    }

    // Registers the ticket under its id; a ticket already registered under that id is handed back instead.
    @SuppressWarnings("unchecked")
    public static <D> SerializableDataTicket<D> addDataTicket(SerializableDataTicket<D> dataTicket) {
        return (SerializableDataTicket<D>) DATA_TICKETS.computeIfAbsent(dataTicket.id(), id -> dataTicket);
    }
}
