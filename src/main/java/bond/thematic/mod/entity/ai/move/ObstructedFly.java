// SKELETON
package bond.thematic.mod.entity.ai.move;

public class ObstructedFly {
}
