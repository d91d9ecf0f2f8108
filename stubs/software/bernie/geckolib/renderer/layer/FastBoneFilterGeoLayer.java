// SKELETON
package software.bernie.geckolib.renderer.layer;

public class FastBoneFilterGeoLayer<T> {
}
