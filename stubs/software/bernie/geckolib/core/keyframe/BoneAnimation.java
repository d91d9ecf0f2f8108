// SKELETON
package software.bernie.geckolib.core.keyframe;

public class BoneAnimation {
}
