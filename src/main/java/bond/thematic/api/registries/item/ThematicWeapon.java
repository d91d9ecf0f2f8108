// SKELETON
package bond.thematic.api.registries.item;

public class ThematicWeapon {
}
