// SKELETON
package bond.thematic.api.ability;

public class DefaultOptions {
}
