// SKELETON
package bond.thematic.mod.abilities;

public class SummonWhirlpoolAbility {
}
