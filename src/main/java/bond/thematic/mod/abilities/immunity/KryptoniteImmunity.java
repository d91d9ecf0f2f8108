// SKELETON
package bond.thematic.mod.abilities.immunity;

public class KryptoniteImmunity {
}
