// SKELETON
package bond.thematic.mod.screen.handler;

public class ShapeShiftHandler {
}
