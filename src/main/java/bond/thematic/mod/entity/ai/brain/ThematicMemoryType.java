// SKELETON
package bond.thematic.mod.entity.ai.brain;

public class ThematicMemoryType {
}
