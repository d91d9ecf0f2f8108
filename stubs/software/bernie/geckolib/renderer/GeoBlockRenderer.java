// SKELETON
package software.bernie.geckolib.renderer;

public class GeoBlockRenderer<T> {
}
