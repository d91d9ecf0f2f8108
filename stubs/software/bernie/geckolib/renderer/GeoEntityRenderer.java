// SKELETON
package software.bernie.geckolib.renderer;

public class GeoEntityRenderer<T> {
}
