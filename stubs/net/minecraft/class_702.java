// Stand-in for Minecraft's ParticleManager (class_702): the particle factories by type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_702 {
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();

    public <T extends class_2394> void registerFactory(class_2396<T> type, class_707<T> factory) {
        factories.put(type, factory);
    }

    // addParticle: made by the factory of the effect's type in the client's world; null when none is registered.
    @SuppressWarnings("unchecked")
    public class_703 method_3056(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_707<class_2394> factory = (class_707<class_2394>) factories.get(effect.method_10295());
        class_310 client = class_310.method_1551();
        if (factory == null || client == null || client.field_1687 == null) return null;
        // The particle is returned but never stored or ticked, unlike Minecraft's manager.
        return factory.method_3090(effect, client.field_1687, x, y, z, velocityX, velocityY, velocityZ);
    }
}
