// SKELETON
package bond.thematic.api.itemgroup;

public class ItemGroupButton {
}
