// SKELETON
package bond.thematic.api.registries.data;

public class ScaleComponent {
}
