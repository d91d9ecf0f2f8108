package bond.thematic.api.core.data;

import bond.thematic.api.TransformType;
import bond.thematic.api.core.util.Ease;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A player animation as loaded from a resource: for each named part, keyframed channels for its
 * position, rotation, scale and bend, with times in ticks. Immutable once built; playback state
 * lives in KeyframeAnimationPlayer.
 */
public final class KeyframeAnimation {

    public enum LoopType {
        // Plays to the end once, then the animation ends.
        PLAY_ONCE,
        // Starts again from the beginning whenever the end is reached.
        LOOP,
        // Stays on its last frame until removed.
        HOLD_ON_LAST_FRAME
    }

    /**
     * One key: the value reached at the tick, and the curve used on the way to it from the key
     * before.
     */
    public record Keyframe(int tick, float value, Ease ease) {
    }

    /**
     * The keys of one number (one axis of one transform), in tick order. A channel without keys
     * leaves its number to the pose it is given.
     */
    public static final class Channel {
        private final List<Keyframe> keyframes;

        public Channel(List<Keyframe> keyframes) {
            // Copied, so later changes to the caller's list do not reach the channel. The sort is
            // stable, so keys with equal ticks keep their given order.
            List<Keyframe> sorted = new ArrayList<>(keyframes);
            sorted.sort(Comparator.comparingInt(Keyframe::tick));
            this.keyframes = Collections.unmodifiableList(sorted);
        }

        public boolean isEnabled() {
            return !keyframes.isEmpty();
        }

        /**
         * The value at a (fractional) tick. Before the first key the value eases from rest, the
         * value at tick 0, towards that key; after the last key it holds. Example: keys (0, 0)
         * and (10, 1) with LINEAR give 0.25 at tick 2.5.
         */
        public float valueAt(float tick, float rest) {
            if (keyframes.isEmpty()) return rest;
            Keyframe first = keyframes.get(0);
            if (tick <= first.tick()) {
                // A first key at or before tick 0 holds for all earlier ticks; this also avoids
                // dividing by zero.
                if (first.tick() <= 0) return first.value();
                // Negative ticks count as 0, keeping progress within 0 to 1 for the curves.
                float progress = Math.max(0f, tick) / first.tick();
                return rest + (first.value() - rest) * first.ease().invoke(progress);
            }
            Keyframe last = keyframes.get(keyframes.size() - 1);
            if (tick >= last.tick()) return last.value();

            int next = 1;
            while (keyframes.get(next).tick() < tick) next++;
            Keyframe a = keyframes.get(next - 1);
            Keyframe b = keyframes.get(next);
            float progress = (tick - a.tick()) / (float) (b.tick() - a.tick());
            // The later key's ease picks the curve. A missing neighbour at either end is replaced
            // by the endpoint itself.
            if (b.ease() == Ease.CATMULLROM) {
                float p0 = next >= 2 ? keyframes.get(next - 2).value() : a.value();
                float p3 = next + 1 < keyframes.size() ? keyframes.get(next + 1).value() : b.value();
                return catmullRom(p0, a.value(), b.value(), p3, progress);
            }
            return a.value() + (b.value() - a.value()) * b.ease().invoke(progress);
        }

        /** The uniform Catmull-Rom spline through p1 and p2 at t, shaped by p0 and p3. */
        private static float catmullRom(float p0, float p1, float p2, float p3, float t) {
            float t2 = t * t;
            float t3 = t2 * t;
            // Gives p1 at t 0 and p2 at t 1, so the curve passes through both keys.
            return 0.5f * ((2 * p1) + (-p0 + p2) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t2 + (-p0 + 3 * p1 - 3 * p2 + p3) * t3);
        }
    }

    /**
     * The channels of one part, three per transform type: x, y, z for position and scale, pitch,
     * yaw, roll for rotation, and bend axis, bend angle (third unused) for bend.
     */
    public static final class Part {
        /**
         * Channel index is ordinal times 3 plus axis, e.g. ordinal 2, axis 1 is index 7. An axis
         * outside 0 to 2 reaches another type's channel or leaves the array.
         */
        private final Channel[] channels = new Channel[TransformType.values().length * 3];

        public Part() {
            // One empty channel is shared by every slot; Channel holds an unmodifiable list, so
            // sharing it is harmless.
            Channel empty = new Channel(List.of());
            Arrays.fill(channels, empty);
        }

        public Channel get(TransformType type, int axis) {
            return channels[type.ordinal() * 3 + axis];
        }

        public void set(TransformType type, int axis, Channel channel) {
            channels[type.ordinal() * 3 + axis] = channel;
        }

        public boolean isEnabled(TransformType type) {
            return get(type, 0).isEnabled() || get(type, 1).isEnabled() || get(type, 2).isEnabled();
        }
    }

    private final int endTick;
    private final LoopType loopType;
    private final Map<String, Part> parts;

    /**
     * @param endTick the last tick of the animation
     */
    public KeyframeAnimation(int endTick, LoopType loopType, Map<String, Part> parts) {
        // A negative end tick becomes 0.
        this.endTick = Math.max(0, endTick);
        this.loopType = loopType;
        // Copied into a LinkedHashMap, so the parts keep the caller's order.
        this.parts = Collections.unmodifiableMap(new LinkedHashMap<>(parts));
    }

    public int getEndTick() {
        return endTick;
    }

    public LoopType getLoopType() {
        return loopType;
    }

    /** Null when the animation does not move the part. */
    public Part getPart(String partName) {
        return parts.get(partName);
    }
}
