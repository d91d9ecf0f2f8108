// SKELETON
package bond.thematic.api.registries.data.construct;

public class ConstructHistoryComponent {
}
