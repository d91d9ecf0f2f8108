// SKELETON
package bond.thematic.api.registries.item;

public interface DuelWield {
}
