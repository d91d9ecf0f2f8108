// SKELETON
package bond.thematic.api.registries.entity;

public class ThrowableEntity {
}
