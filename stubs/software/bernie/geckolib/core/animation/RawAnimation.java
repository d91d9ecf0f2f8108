// SKELETON
package software.bernie.geckolib.core.animation;

public class RawAnimation {
}
