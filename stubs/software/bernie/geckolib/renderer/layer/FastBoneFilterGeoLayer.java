// Stand-in for GeckoLib's FastBoneFilterGeoLayer: a layer that concerns only the bones its supplier names.
package software.bernie.geckolib.renderer.layer;

import java.util.List;
import java.util.function.Supplier;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public class FastBoneFilterGeoLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {
    protected final Supplier<List<String>> boneSupplier;

    public FastBoneFilterGeoLayer(GeoRenderer<T> renderer, Supplier<List<String>> boneSupplier) {
        super(renderer);
        this.boneSupplier = boneSupplier;
    }
}
