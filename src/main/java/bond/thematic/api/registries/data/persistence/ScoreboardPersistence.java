// SKELETON
package bond.thematic.api.registries.data.persistence;

public class ScoreboardPersistence {
}
