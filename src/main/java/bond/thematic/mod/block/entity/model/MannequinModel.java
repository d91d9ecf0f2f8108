// SKELETON
package bond.thematic.mod.block.entity.model;

public class MannequinModel {
}
