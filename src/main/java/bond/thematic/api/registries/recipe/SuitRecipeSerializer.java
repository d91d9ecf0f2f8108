// SKELETON
package bond.thematic.api.registries.recipe;

public class SuitRecipeSerializer {
}
