package bond.thematic.api.minecraftApi;

import bond.thematic.api.TransformType;
import bond.thematic.api.core.data.KeyframeAnimation;
import bond.thematic.api.core.util.Ease;
import bond.thematic.api.core.util.Easing;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/**
 * The player animations of the loaded resource packs, read from
 * assets/&lt;namespace&gt;/player_animation/*.json on every resource reload.
 *
 * <p>The files use the Bedrock animation layout: {"animations": {name: {"loop", "animation_length",
 * "bones": {bone: {"rotation" | "position" | "scale" | "bend": keys}}}}}, where keys are either one
 * value or an object of times in seconds to values. A value is [x, y, z] (or one number for all
 * three) or an object with "vector" (or "post"), and optionally "easing" (e.g. "easeInOutSine")
 * or "lerp_mode" ("catmullrom", "step"). Each animation is registered as namespace:name, with the
 * name in lower case and without a leading "animation.".
 *
 * <p>Units are converted to the model's: degrees become radians, and rotations about x and y and
 * positions along x and y change sign, since model parts turn and move the other way from Bedrock
 * bones. The whole-body bone "body" instead keeps its signs and has its position in blocks (1/16
 * of the file's pixels), as the renderer moves the entire player with it. Bone names in snake case
 * ("right_arm") are read as the camel-case part names ("rightArm").
 */
public class PlayerAnimationRegistry {
    private static final String FOLDER = "player_animation";
    private static final String WHOLE_BODY = "body";

    /**
     * Keys are the file's namespace plus the cleaned animation name.
     */
    private static final Map<class_2960, KeyframeAnimation> ANIMATIONS = new HashMap<>();

    @Nullable
    public static KeyframeAnimation getAnimation(class_2960 identifier) {
        return ANIMATIONS.get(identifier);
    }

    /**
     * Drops every animation and reads them again. A file that cannot be read is logged and
     * skipped; the rest still load.
     */
    public static void resourceLoaderCallback(class_3300 manager, Logger logger) {
        // Cleared first, so animations of packs no longer loaded do not remain after a reload.
        ANIMATIONS.clear();
        Map<class_2960, class_3298> files = manager.method_14488(FOLDER, id -> id.method_12832().endsWith(".json"));
        for (Map.Entry<class_2960, class_3298> file : files.entrySet()) {
            class_2960 fileId = file.getKey();
            // Read as UTF-8. The reader is closed even when parsing fails.
            try (Reader reader = new InputStreamReader(file.getValue().method_14482(), StandardCharsets.UTF_8)) {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                // A file without "animations" loads nothing and is not an error.
                JsonObject animations = root.has("animations") ? root.getAsJsonObject("animations") : new JsonObject();
                for (Map.Entry<String, JsonElement> entry : animations.entrySet()) {
                    String name = entry.getKey().toLowerCase(Locale.ROOT);
                    // For example, "Animation.Wave" is registered as "wave" in the file's
                    // namespace.
                    if (name.startsWith("animation.")) name = name.substring("animation.".length());
                    KeyframeAnimation animation = parseAnimation(entry.getValue().getAsJsonObject());
                    // If two files of one namespace hold the same animation name, the one read
                    // later replaces the earlier.
                    ANIMATIONS.put(class_2960.method_43902(fileId.method_12836(), name), animation);
                }
            } catch (Exception e) {
                logger.error("Could not load player animation file {}", fileId, e);
            }
        }
        logger.debug("Loaded {} player animations", ANIMATIONS.size());
    }

    static KeyframeAnimation parseAnimation(JsonObject json) {
        KeyframeAnimation.LoopType loopType = KeyframeAnimation.LoopType.PLAY_ONCE;
        if (json.has("loop")) {
            JsonElement loop = json.get("loop");
            // true loops and false plays once. A string other than "hold_on_last_frame" also plays
            // once, and a loop value that is not a plain value fails the file.
            if (loop.getAsJsonPrimitive().isBoolean()) {
                if (loop.getAsBoolean()) loopType = KeyframeAnimation.LoopType.LOOP;
            } else if ("hold_on_last_frame".equals(loop.getAsString())) {
                loopType = KeyframeAnimation.LoopType.HOLD_ON_LAST_FRAME;
            }
        }

        Map<String, KeyframeAnimation.Part> parts = new LinkedHashMap<>();
        // Stays 0 when no bone has keys, so such an animation without animation_length ends at
        // tick 0.
        int lastKeyTick = 0;
        JsonObject bones = json.has("bones") ? json.getAsJsonObject("bones") : new JsonObject();
        for (Map.Entry<String, JsonElement> bone : bones.entrySet()) {
            String partName = camelCase(bone.getKey());
            JsonObject channels = bone.getValue().getAsJsonObject();
            KeyframeAnimation.Part part = new KeyframeAnimation.Part();
            lastKeyTick = Math.max(lastKeyTick, readTransform(part, TransformType.ROTATION, channels.get("rotation"), partName));
            lastKeyTick = Math.max(lastKeyTick, readTransform(part, TransformType.POSITION, channels.get("position"), partName));
            lastKeyTick = Math.max(lastKeyTick, readTransform(part, TransformType.SCALE, channels.get("scale"), partName));
            lastKeyTick = Math.max(lastKeyTick, readTransform(part, TransformType.BEND, channels.get("bend"), partName));
            // Bones that convert to the same name, such as "right_arm" and "rightArm", leave only
            // the later one.
            parts.put(partName, part);
        }

        // animation_length, in seconds, takes precedence over the last key. For example, 1.5 gives
        // end tick 30.
        int endTick = json.has("animation_length") ? secondsToTicks(json.get("animation_length").getAsFloat()) : lastKeyTick;
        return new KeyframeAnimation(endTick, loopType, parts);
    }

    /** Fills the part's three channels of the type; returns the tick of the last key read (0 if none). */
    private static int readTransform(KeyframeAnimation.Part part, TransformType type, @Nullable JsonElement json, String partName) {
        if (json == null) return 0;
        List<List<KeyframeAnimation.Keyframe>> axes = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        int lastTick = 0;
        // An object that is not itself a value (it has no vector, post or pre) is read as a
        // timeline of keys.
        if (json.isJsonObject() && !isValueObject(json.getAsJsonObject())) {
            for (Map.Entry<String, JsonElement> key : json.getAsJsonObject().entrySet()) {
                // Keys are seconds written as text, so "0.25" gives tick 5. A key that is not a
                // number throws, and the file is skipped.
                int tick = secondsToTicks(Float.parseFloat(key.getKey()));
                addKey(axes, tick, key.getValue(), type, partName);
                lastTick = Math.max(lastTick, tick);
            }
        } else {
            // A single value holds from the start.
            addKey(axes, 0, json, type, partName);
        }
        for (int axis = 0; axis < 3; axis++) {
            // All three channels are set, even for axes without keys.
            part.set(type, axis, new KeyframeAnimation.Channel(axes.get(axis)));
        }
        return lastTick;
    }

    private static void addKey(List<List<KeyframeAnimation.Keyframe>> axes, int tick, JsonElement value, TransformType type, String partName) {
        Ease ease = Ease.LINEAR;
        JsonElement vector = value;
        if (value.isJsonObject()) {
            JsonObject object = value.getAsJsonObject();
            // vector is preferred, then post, then pre. An object with none of them reads as
            // zeros.
            vector = object.has("vector") ? object.get("vector") : object.has("post") ? object.get("post") : object.get("pre");
            if (object.has("easing")) ease = Easing.easeFromString(object.get("easing").getAsString());
            if (object.has("lerp_mode")) {
                String mode = object.get("lerp_mode").getAsString();
                // A lerp_mode of catmullrom or step, in any case, overrides the easing. Other
                // modes keep it.
                if ("catmullrom".equalsIgnoreCase(mode)) ease = Ease.CATMULLROM;
                else if ("step".equalsIgnoreCase(mode)) ease = Ease.STEP;
            }
        }
        float[] numbers = readVector(vector);
        float[] converted = convert(type, partName, numbers);
        for (int axis = 0; axis < 3; axis++) {
            // The bend has only two numbers; its third channel stays empty.
            if (type == TransformType.BEND && axis == 2) continue;
            axes.get(axis).add(new KeyframeAnimation.Keyframe(tick, converted[axis], ease));
        }
    }

    private static boolean isValueObject(JsonObject object) {
        return object.has("vector") || object.has("post") || object.has("pre");
    }

    /** [x, y, z] (text that is not a plain number reads as 0), or one number for all three. */
    private static float[] readVector(@Nullable JsonElement element) {
        if (element == null || element.isJsonNull()) return new float[3];
        if (element.isJsonPrimitive()) {
            float v = number(element);
            return new float[]{v, v, v};
        }
        JsonArray array = element.getAsJsonArray();
        float[] result = new float[3];
        // A shorter array leaves the missing axes at 0. Numbers past the third are ignored.
        for (int i = 0; i < 3 && i < array.size(); i++) {
            result[i] = number(array.get(i));
        }
        return result;
    }

    private static float number(JsonElement element) {
        try {
            return element.getAsFloat();
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    private static float[] convert(TransformType type, String partName, float[] v) {
        boolean wholeBody = WHOLE_BODY.equals(partName);
        float rad = (float) (Math.PI / 180);
        return switch (type) {
            case ROTATION -> wholeBody
                    ? new float[]{v[0] * rad, v[1] * rad, v[2] * rad}
                    : new float[]{-v[0] * rad, -v[1] * rad, v[2] * rad};
            case POSITION -> wholeBody
                    ? new float[]{v[0] / 16f, v[1] / 16f, v[2] / 16f}
                    : new float[]{-v[0], -v[1], v[2]};
            // The bend keeps its signs for every part, and its third number is dropped.
            case BEND -> new float[]{v[0] * rad, v[1] * rad, 0f};
            // Scale is taken as written.
            case SCALE -> v;
        };
    }

    private static int secondsToTicks(float seconds) {
        // 20 ticks per second, rounded. So 0.03 s gives tick 1 and 0.02 s gives tick 0, and keys
        // less than 0.025 s apart can land on one tick.
        return Math.round(seconds * 20f);
    }

    /** "right_arm" gives "rightArm"; names without underscores stay as they are. */
    private static String camelCase(String name) {
        StringBuilder builder = new StringBuilder(name.length());
        boolean upper = false;
        // Each underscore is dropped and the next character raised, so "left__leg" gives "leftLeg"
        // and a trailing underscore vanishes.
        for (char c : name.toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                builder.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return builder.toString();
    }
}
