// SKELETON
package bond.thematic.api.ability;

public interface IAOEDamageAbility {
}
