// SKELETON
package bond.thematic.mod.block.entity.screen;

public class MannequinScreenHandler {
}
