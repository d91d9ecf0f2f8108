// SKELETON
package bond.thematic.mod.arrows.client;

public class ClientArrows {
}
