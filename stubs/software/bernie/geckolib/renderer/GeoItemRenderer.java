// SKELETON
package software.bernie.geckolib.renderer;

public class GeoItemRenderer<T> {
}
