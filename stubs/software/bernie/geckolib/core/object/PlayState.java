// SKELETON
package software.bernie.geckolib.core.object;

public class PlayState {
}
