// Stand-in for Fabric API's ParticleFactoryRegistry: when a client is running, hands a particle type's factory to the
// client's particle manager (with a sprite provider that holds no sprites, since no textures are loaded here).
package net.fabricmc.fabric.api.client.particle.v1;

import net.minecraft.class_1058;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_310;
import net.minecraft.class_5819;
import net.minecraft.class_707;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();

    private ParticleFactoryRegistry() {
    }

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
        class_310 client = class_310.method_1551();
        // Without a particle manager this stub drops the factory, while Fabric API keeps it for
        // later.
        if (client != null && client.field_1713 != null) {
            client.field_1713.registerFactory(type, factory.create(new NoSprites()));
        }
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(FabricSpriteProvider provider);
    }

    private static final class NoSprites implements FabricSpriteProvider {
        @Override
        public class_1058 method_18138(int age, int maxAge) {
            return null;
        }

        @Override
        public class_1058 method_18139(class_5819 random) {
            return null;
        }
    }
}
