// Stand-in for GeckoLib's GeoModel: names an animatable's model, texture and animation resources, looks up the baked
// model and animations in GeckoLibCache, and runs the animatable's controllers for a frame.
package software.bernie.geckolib.model;

import java.util.Optional;
import java.util.function.BiConsumer;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.DataTicket;
import software.bernie.geckolib.loading.object.BakedAnimations;
import software.bernie.geckolib.renderer.GeoRenderer;

public abstract class GeoModel<T extends GeoAnimatable> {
    private final AnimationProcessor<T> processor = new AnimationProcessor<>();
    private BakedGeoModel currentModel;

    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    public class_2960 getModelResource(T animatable, GeoRenderer<T> renderer) {
        return getModelResource(animatable);
    }

    // The texture a renderer uses; goes through getTexture, so overriding either one changes it.
    public class_2960 getTextureResource(T animatable, GeoRenderer<T> renderer) {
        return getTexture(animatable);
    }

    public class_2960 getTexture(T animatable) {
        return getTextureResource(animatable);
    }

    // Further animation files searched, in order, when the main one lacks an animation.
    public class_2960[] getAnimationResourceFallbacks(T animatable) {
        return new class_2960[0];
    }

    public class_1921 getRenderType(T animatable, class_2960 texture) {
        return class_1921.method_23578(texture);
    }

    // The baked model under that id, or null if none is loaded; the model last returned is the one bones are looked up in.
    public BakedGeoModel getBakedModel(class_2960 location) {
        BakedGeoModel model = GeckoLibCache.getBakedModels().get(location);
        // A missing model gives null in this stub, unlike GeckoLib, which throws.
        if (model != null && model != currentModel) {
            currentModel = model;
            processor.setActiveModel(model.topLevelBones());
        }
        return model;
    }

    public Optional<GeoBone> getBone(String name) {
        return Optional.ofNullable((GeoBone) processor.getBone(name));
    }

    public AnimationProcessor<T> getAnimationProcessor() {
        return processor;
    }

    // The named animation from the main animation file, else from the first fallback file that has it; null if none.
    public Animation getAnimation(T animatable, String name) {
        Animation animation = findAnimation(getAnimationResource(animatable), name);
        if (animation != null) {
            return animation;
        }
        for (class_2960 fallback : getAnimationResourceFallbacks(animatable)) {
            animation = findAnimation(fallback, name);
            if (animation != null) {
                return animation;
            }
        }
        return null;
    }

    private static Animation findAnimation(class_2960 resource, String name) {
        BakedAnimations animations = resource == null ? null : GeckoLibCache.getBakedAnimations().get(resource);
        return animations == null ? null : animations.getAnimation(name);
    }

    // Lets a model add its own data to the frame's animation state before the controllers run.
    public void addAdditionalStateData(T animatable, long instanceId, BiConsumer<DataTicket<T>, T> dataConsumer) {
    }

    // Runs each controller of the instance for this frame, then the model's own bone adjustments.
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        // This runs only the controllers and custom animations. GeckoLib also tracks first-tick
        // and pause time and applies keyframes to bones through the processor.
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        Double tick = animationState.getData(DataTickets.TICK);
        double currentTick = tick != null ? tick : animatable.getTick(animatable);
        for (AnimationController<T> controller : manager.getAnimationControllers().values()) {
            controller.process(animationState, currentTick, name -> getAnimation(animatable, name));
        }
        setCustomAnimations(animatable, instanceId, animationState);
    }

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }
}
