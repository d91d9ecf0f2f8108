// SKELETON
package bond.thematic.api.minecraftApi;

public class PlayerAnimationAccess {
}
