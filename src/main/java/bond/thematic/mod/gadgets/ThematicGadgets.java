// SKELETON
package bond.thematic.mod.gadgets;

public class ThematicGadgets {
}
