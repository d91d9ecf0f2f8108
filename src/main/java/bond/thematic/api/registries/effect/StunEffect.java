package bond.thematic.api.registries.effect;

/**
 * Marks an effect that stuns: ThematicHelper.isStunned is true while an entity has any of them.
 */
public interface StunEffect {
}
