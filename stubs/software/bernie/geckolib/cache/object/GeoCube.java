// Stand-in for GeckoLib's GeoCube: a baked cube's faces, turned about its own pivot (model pixels) by its rotation (radians).
package software.bernie.geckolib.cache.object;

import net.minecraft.class_243;

public record GeoCube(GeoQuad[] quads, class_243 pivot, class_243 rotation) {
}
