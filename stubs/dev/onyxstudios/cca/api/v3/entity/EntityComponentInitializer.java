// Stand-in for Cardinal Components' EntityComponentInitializer: an entrypoint that registers entity component factories.
package dev.onyxstudios.cca.api.v3.entity;

public interface EntityComponentInitializer {
    void registerEntityComponentFactories(EntityComponentFactoryRegistry registry);
}
