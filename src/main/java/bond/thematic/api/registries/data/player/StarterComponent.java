// SKELETON
package bond.thematic.api.registries.data.player;

public class StarterComponent {
}
