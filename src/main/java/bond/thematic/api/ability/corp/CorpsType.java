// SKELETON
package bond.thematic.api.ability.corp;

public enum CorpsType {
}
