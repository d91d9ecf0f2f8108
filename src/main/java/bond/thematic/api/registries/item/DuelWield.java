package bond.thematic.api.registries.item;

/**
 * Marks a weapon held in both hands: a main-hand swing also swings the offhand.
 */
public interface DuelWield {
}
