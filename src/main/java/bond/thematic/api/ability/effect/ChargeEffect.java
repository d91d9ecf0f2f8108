// SKELETON
package bond.thematic.api.ability.effect;

public class ChargeEffect {
}
