// SKELETON
package bond.thematic.api.registries.item.client;

public class ThematicWeaponRenderer {
}
