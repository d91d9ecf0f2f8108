// Stand-in for GeckoLib's Animation: a baked animation, its length in ticks, loop type and per-bone keyframes.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.keyframe.BoneAnimation;

public record Animation(String name, double length, LoopType loopType, BoneAnimation[] boneAnimations, Keyframes keyFrames) {

    public enum LoopType {
        PLAY_ONCE,
        HOLD_ON_LAST_FRAME,
        LOOP
    }

    // Event keyframes (sounds, particles, instructions) are not kept: nothing here plays them.
    public record Keyframes() {
    }
}
