/*
 * Creates three component keys and attaches them to the scoreboard when the Cardinal Components
 * API calls the registration method, so there is one instance of each per scoreboard.
 */
package bond.thematic.api.registries.data;

import bond.thematic.api.registries.data.ability.AbilityOptionsComponent;
import bond.thematic.api.registries.data.analytics.GlobalAnalyticsComponent;
import bond.thematic.api.registries.data.suit.UniqueOwnershipComponent;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import dev.onyxstudios.cca.api.v3.scoreboard.ScoreboardComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.scoreboard.ScoreboardComponentInitializer;

import net.minecraft.class_2960;

public class ScoreboardComponents implements ScoreboardComponentInitializer {
    /**
     * These ids share the "thematic" namespace with the entity keys, so their paths must not
     * repeat any path used in EntityComponents.
     */
    public static final ComponentKey<AbilityOptionsComponent> ABILITY_VALUES = ComponentRegistry.getOrCreate(new class_2960("thematic", "ability_options"), AbilityOptionsComponent.class);
    public static final ComponentKey<UniqueOwnershipComponent> UNIQUE_OWNERSHIP = ComponentRegistry.getOrCreate(new class_2960("thematic", "unique_ownership"), UniqueOwnershipComponent.class);
    public static final ComponentKey<GlobalAnalyticsComponent> ANALYTICS = ComponentRegistry.getOrCreate(new class_2960("thematic", "analytics"), GlobalAnalyticsComponent.class);

    @Override
    public void registerScoreboardComponentFactories(ScoreboardComponentFactoryRegistry registry) {
        registry.registerScoreboardComponent(ABILITY_VALUES, AbilityOptionsComponent::new);
        // The lambda passes the scoreboard and the server straight to the constructor, so this
        // component holds references to both.
        registry.registerScoreboardComponent(UNIQUE_OWNERSHIP, (scoreboard, server) -> new UniqueOwnershipComponent(scoreboard, server));
        // The analytics factory discards both arguments, so GlobalAnalyticsComponent is built
        // without a scoreboard or server reference.
        registry.registerScoreboardComponent(ANALYTICS, (scoreboard, server) -> new GlobalAnalyticsComponent());
    }
}
