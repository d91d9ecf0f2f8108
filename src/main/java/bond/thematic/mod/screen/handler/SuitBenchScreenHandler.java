// SKELETON
package bond.thematic.mod.screen.handler;

public interface SuitBenchScreenHandler {
}
