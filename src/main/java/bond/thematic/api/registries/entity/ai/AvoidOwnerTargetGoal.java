// SKELETON
package bond.thematic.api.registries.entity.ai;

public class AvoidOwnerTargetGoal {
}
