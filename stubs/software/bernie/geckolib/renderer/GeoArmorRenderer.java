// SKELETON
package software.bernie.geckolib.renderer;

public class GeoArmorRenderer<T> {
}
