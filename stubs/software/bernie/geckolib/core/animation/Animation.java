// SKELETON
package software.bernie.geckolib.core.animation;

public class Animation {
    public static class LoopType {
    }
}
