// Stand-in for GeckoLib's DefaultedGeoModel: resource ids built from one asset path and a subtype folder
// (geo/<subtype>/<path>.geo.json, textures/<subtype>/<path>.png, animations/<subtype>/<path>.animation.json).
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final class_2960 modelPath;
    private class_2960 texturePath;
    private final class_2960 animationsPath;

    public DefaultedGeoModel(class_2960 assetSubpath) {
        this.modelPath = buildFormattedModelPath(assetSubpath);
        this.texturePath = buildFormattedTexturePath(assetSubpath);
        this.animationsPath = buildFormattedAnimationPath(assetSubpath);
    }

    // The folder under geo/, textures/ and animations/ that this kind of model reads from.
    protected abstract String subtype();

    /**
     * Only the texture can be swapped here. GeckoLib also offers withAltModel and
     * withAltAnimations.
     */
    public DefaultedGeoModel<T> withAltTexture(class_2960 altPath) {
        this.texturePath = buildFormattedTexturePath(altPath);
        return this;
    }

    private class_2960 buildFormattedModelPath(class_2960 basePath) {
        return class_2960.method_43902(basePath.method_12836(), "geo/" + subtype() + "/" + basePath.method_12832() + ".geo.json");
    }

    private class_2960 buildFormattedTexturePath(class_2960 basePath) {
        return class_2960.method_43902(basePath.method_12836(), "textures/" + subtype() + "/" + basePath.method_12832() + ".png");
    }

    private class_2960 buildFormattedAnimationPath(class_2960 basePath) {
        return class_2960.method_43902(basePath.method_12836(), "animations/" + subtype() + "/" + basePath.method_12832() + ".animation.json");
    }

    @Override
    public class_2960 getModelResource(T animatable) {
        return modelPath;
    }

    @Override
    public class_2960 getTextureResource(T animatable) {
        return texturePath;
    }

    @Override
    public class_2960 getAnimationResource(T animatable) {
        return animationsPath;
    }
}
