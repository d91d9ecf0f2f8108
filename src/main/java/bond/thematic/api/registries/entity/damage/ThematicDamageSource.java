// SKELETON
package bond.thematic.api.registries.entity.damage;

public class ThematicDamageSource {
}
