// SKELETON
package bond.thematic.api.compat.pointblank;

public class ThematicGunRegistry {
}
