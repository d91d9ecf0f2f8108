// SKELETON
package bond.thematic.mod.gadgets.client;

public class BatarangRenderer {
}
