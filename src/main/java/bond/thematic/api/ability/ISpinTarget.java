// SKELETON
package bond.thematic.api.ability;

public interface ISpinTarget {
}
