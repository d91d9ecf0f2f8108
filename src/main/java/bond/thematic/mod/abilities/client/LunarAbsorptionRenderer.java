// SKELETON
package bond.thematic.mod.abilities.client;

public class LunarAbsorptionRenderer {
}
