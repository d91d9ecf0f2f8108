// SKELETON
package bond.thematic.mod.collections.starters;

public class Starters {
}
