// Stand-in for Minecraft's HandledScreens (class_3929): the screen factory registered for each screen handler type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    private class_3929() {
    }

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        if (PROVIDERS.putIfAbsent(type, provider) != null) {
            throw new IllegalStateException("Duplicate registration for " + type);
        }
    }

    /** Opens the client's copy of a handler of the type, in the screen registered for the type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends class_1703> void method_17541(class_3917<T> type, class_310 client, int syncId, class_2561 title) {
        class_3930 provider = PROVIDERS.get(type);
        // An unregistered type just returns here; Minecraft also logs a warning.
        if (provider == null) return;
        T handler = type.method_17355(syncId, client.field_1724.method_31548());
        client.field_1724.field_7512 = handler;
        client.method_1507(provider.create(handler, client.field_1724.method_31548(), title));
    }

    // Provider: makes the screen for an opened handler.
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
