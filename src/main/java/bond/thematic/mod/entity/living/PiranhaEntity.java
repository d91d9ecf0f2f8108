// SKELETON
package bond.thematic.mod.entity.living;

public class PiranhaEntity {
}
