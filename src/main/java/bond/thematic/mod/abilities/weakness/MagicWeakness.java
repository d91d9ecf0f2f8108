// SKELETON
package bond.thematic.mod.abilities.weakness;

public class MagicWeakness {
}
