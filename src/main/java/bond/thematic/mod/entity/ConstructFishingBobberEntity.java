// SKELETON
package bond.thematic.mod.entity;

public class ConstructFishingBobberEntity {
}
