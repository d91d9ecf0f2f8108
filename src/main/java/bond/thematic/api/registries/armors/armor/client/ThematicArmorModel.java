package bond.thematic.api.registries.armors.armor.client;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.mod.entity.model.HumanLikeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.keyframe.BoneAnimation;
import software.bernie.geckolib.model.DefaultedItemGeoModel;

/**
 * Armor model that appends synthetic bone animations to the loaded animations.
 *
 * <h2>Boots follow the legs</h2>
 * When an animation animates {@code armorRightLeg}/{@code armorLeftLeg} but not
 * the matching {@code armorRightBoot}/{@code armorLeftBoot}, a boot entry is
 * added that reuses the leg's keyframes, so the boot does whatever the leg does.
 *
 * <h2>Root bone follows the body</h2>
 * When an animation animates {@code body} but not {@code bb_main} (the root
 * bone), a {@code bb_main} entry is added that reuses the body's keyframes, so
 * the root bone is treated as animated.
 *
 * <h2>Augment instead of mutate</h2>
 * Overriding {@link #getAnimation} produces a new Animation with the extra
 * {@link BoneAnimation}s appended to its bone animation array, without
 * touching the animations held by {@code GeckoLibCache}.
 */
public class ThematicArmorModel extends DefaultedItemGeoModel<ThematicArmor> {

    /**
     * Full resource path of the base armor animation; the development-mode fallback list skips it,
     * and only it, among files under the armor animation folder.
     */
    public static final String DEFAULT_ANIMATION_PATH = "animations/armor/base.animation.json";
    /**
     * Matched with contains rather than startsWith, so any path holding this folder anywhere
     * qualifies as a development fallback.
     */
    public static final String DEFAULT_ANIMATION_FOLDER = "animations/armor/";
    public static final String DEFAULT_ANIMATION_EXTENSION = ".animation.json";

    private static final String DEFAULT_SUBTYPE = "armor";

    /**
     * Each row is {leg bone, boot bone}; augmentWithBootKeyframes indexes column 0 as the source
     * and column 1 as the bone to synthesize.
     */
    private static final String[][] LEG_BOOT_PAIRS = {
            {"armorRightLeg", "armorRightBoot"},
            {"armorLeftLeg", "armorLeftBoot"},
    };

    private static final String BODY_BONE = "body";
    private static final String ROOT_BONE = "bb_main";

    /**
     * Augmented Animations keyed by animation name.
     */
    private static final Map<String, Animation> BOOT_AUGMENTED_CACHE = new ConcurrentHashMap<>();

    public ThematicArmorModel(@NotNull class_2960 identifier) {
        super(identifier);
    }

    @Override
    public class_2960[] getAnimationResourceFallbacks(ThematicArmor animatable) {
        // Built-in identifiers always come first, so in development they keep precedence over the
        // extra folder scan.
        class_2960[] builtins = HumanLikeModel.getIdentifiers();

        if (FabricLoader.getInstance().isDevelopmentEnvironment()) {
            List<class_2960> result = new ArrayList<>(Arrays.asList(builtins));
            // Development only: every baked animation under the armor folder except the base file
            // becomes a fallback, so new animation files work without being registered.
            GeckoLibCache.getBakedAnimations().keySet().stream()
                    .filter(id -> id.method_12832().contains(DEFAULT_ANIMATION_FOLDER))
                    .filter(id -> !id.method_12832().equals(DEFAULT_ANIMATION_PATH))
                    .forEach(result::add);
            return result.toArray(class_2960[]::new);
        }

        return builtins;
    }

    @NotNull
    @Override
    protected String subtype() {
        return DEFAULT_SUBTYPE;
    }

    /**
     * Returns the animation with boot keyframes and/or a {@code bb_main} entry
     * appended. Returns the original animation untouched if neither applies.
     */
    @Override
    @Nullable
    public Animation getAnimation(@Nullable ThematicArmor animatable, @NotNull String name) {
        // A null from the parent is passed straight through, and nothing is cached for it.
        Animation original = super.getAnimation(animatable, name);
        if (original == null) return null;

        Animation cached = BOOT_AUGMENTED_CACHE.get(name);
        // This identity check only hits when the stored value is the very object the parent
        // returned; an augmented copy is a new object and never equals the original, so
        // augmentation reruns on each call and the put below just overwrites.
        if (cached != null && cached == original) return cached;

        Animation augmented = augmentWithBootKeyframes(original);
        // Identity comparison: augmentWithBootKeyframes returns the same instance when nothing was
        // added, and such animations are never stored.
        if (augmented != original) {
            BOOT_AUGMENTED_CACHE.put(name, augmented);
            return augmented;
        }
        return original;
    }

    /**
     * Examines the animation's bone-animation array and appends synthetic
     * bone animations. Returns the original animation unchanged if nothing
     * needs to be added.
     *
     * <h3>Boot bones</h3>
     * For each left/right pair (leg, boot): if the leg has a {@link BoneAnimation}
     * but the boot does not, append a synthetic boot whose rotation,
     * position, and scale keyframe arrays are the leg's arrays directly.
     *
     * <h3>Root bone</h3>
     * If {@code body} is animated but {@code bb_main} is not, append
     * {@code bb_main} with the body's keyframe arrays.
     *
     * <p>Animations already covering {@code bb_main} get no extra root entry.
     */
    @NotNull
    private static Animation augmentWithBootKeyframes(@NotNull Animation original) {
        BoneAnimation[] bones = original.boneAnimations();
        // Null or empty bone arrays have nothing to copy from, so the animation is returned as is.
        if (bones == null || bones.length == 0) return original;

        boolean[] bootPresent = new boolean[LEG_BOOT_PAIRS.length];
        BoneAnimation[] legAnims = new BoneAnimation[LEG_BOOT_PAIRS.length];
        boolean bodyPresent = false;
        boolean rootPresent = false;
        BoneAnimation bodyAnim = null;

        // Single pass over all bones; if a bone name repeats, the last leg or body entry wins, and
        // any matching boot or root marks that bone present.
        for (BoneAnimation ba : bones) {
            String name = ba.boneName();
            for (int i = 0; i < LEG_BOOT_PAIRS.length; i++) {
                if (name.equals(LEG_BOOT_PAIRS[i][0])) {
                    legAnims[i] = ba;
                } else if (name.equals(LEG_BOOT_PAIRS[i][1])) {
                    bootPresent[i] = true;
                }
            }
            if (name.equals(BODY_BONE)) {
                bodyPresent = true;
                bodyAnim = ba;
            } else if (name.equals(ROOT_BONE)) {
                rootPresent = true;
            }
        }

        boolean needBootFix = false;
        for (int i = 0; i < LEG_BOOT_PAIRS.length; i++) {
            if (legAnims[i] != null && !bootPresent[i]) {
                needBootFix = true;
                break;
            }
        }
        boolean needRootFix = bodyPresent && !rootPresent;

        // Returning the same instance here is what signals getAnimation that no augmented copy was
        // built.
        if (!needBootFix && !needRootFix) return original;

        // Copies into a new list so the original array, possibly shared with GeckoLibCache, is
        // never modified; synthetic entries go after the existing ones.
        List<BoneAnimation> result = new ArrayList<>(Arrays.asList(bones));

        if (needBootFix) {
            for (int i = 0; i < LEG_BOOT_PAIRS.length; i++) {
                if (legAnims[i] == null || bootPresent[i]) continue;
                // The boot takes the leg's keyframe arrays by reference, not copies; editing one
                // entry's keyframes would also change the other.
                result.add(new BoneAnimation(
                        LEG_BOOT_PAIRS[i][1],
                        legAnims[i].rotationKeyFrames(),
                        legAnims[i].positionKeyFrames(),
                        legAnims[i].scaleKeyFrames()));
            }
        }

        // bodyAnim is non-null here because needRootFix requires bodyPresent, which is set
        // together with bodyAnim.
        if (needRootFix) {
            // Synthetic bb_main entry driven by the body's keyframes.
            result.add(new BoneAnimation(
                    ROOT_BONE,
                    bodyAnim.rotationKeyFrames(),
                    bodyAnim.positionKeyFrames(),
                    bodyAnim.scaleKeyFrames()));
        }

        // Name, length, loop type and event keyframes come from the original; only the bone list
        // differs.
        return new Animation(
                original.name(),
                original.length(),
                original.loopType(),
                result.toArray(new BoneAnimation[0]),
                original.keyFrames());
    }

    /**
     * Drops the augmented animation cache (forces re-augmentation on next
     * getAnimation).
     */
    public static void clearAnimationCache() {
        // Call this when animations reload so no stored augmented animation outlives its source.
        BOOT_AUGMENTED_CACHE.clear();
    }
}
