// SKELETON
package bond.thematic.api.registries.data.suit;

public class UniqueOwnershipComponent {
}
