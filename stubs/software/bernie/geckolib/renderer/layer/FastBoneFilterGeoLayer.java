// Stand-in for GeckoLib's FastBoneFilterGeoLayer: a layer meant for the bones its supplier names (the supplier is not
// kept: subclasses filter the bones themselves).
package software.bernie.geckolib.renderer.layer;

import java.util.List;
import java.util.function.Supplier;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public class FastBoneFilterGeoLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {
    public FastBoneFilterGeoLayer(GeoRenderer<T> renderer, Supplier<List<String>> boneSupplier) {
        super(renderer);
    }
}
