// SKELETON
package bond.thematic.mod.entity.renderer;

public class DragonBeamRenderer {
}
