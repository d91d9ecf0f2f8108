// Stand-in for GeckoLib's GeoVertex: a corner of a face, its position (blocks) and texture coordinates.
package software.bernie.geckolib.cache.object;

import org.joml.Vector3f;

public record GeoVertex(Vector3f position, float texU, float texV) {
}
