// SKELETON
package bond.thematic.api.registries.item.construct.behavior;

public interface FireStarterConstruct {
}
