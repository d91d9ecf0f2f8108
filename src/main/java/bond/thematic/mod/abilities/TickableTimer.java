// SKELETON
package bond.thematic.mod.abilities;

public interface TickableTimer {
}
