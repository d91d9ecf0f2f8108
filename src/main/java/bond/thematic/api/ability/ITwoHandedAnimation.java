package bond.thematic.api.ability;

/**
 * Marks an ability whose animation uses both hands, so held items are hidden while it is
 * active.
 */
public interface ITwoHandedAnimation extends IAbilityLike {
}
