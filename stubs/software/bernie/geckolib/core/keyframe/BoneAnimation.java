// Stand-in for GeckoLib's BoneAnimation: the rotation, position and scale keyframes of one named bone.
package software.bernie.geckolib.core.keyframe;

public record BoneAnimation(String boneName, KeyframeStack<?> rotationKeyFrames, KeyframeStack<?> positionKeyFrames,
                            KeyframeStack<?> scaleKeyFrames) {
}
