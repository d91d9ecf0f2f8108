// SKELETON
package bond.thematic.api.registries.data.bars;

public class BarType {
}
