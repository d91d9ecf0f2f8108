// SKELETON
package bond.thematic.mod.entity.model;

public class NthMaceRenderer {
}
