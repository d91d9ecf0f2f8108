// SKELETON
package bond.thematic.api.ability;

public interface IApplyStatusEffects {
}
