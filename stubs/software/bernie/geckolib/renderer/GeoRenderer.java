// SKELETON
package software.bernie.geckolib.renderer;

public interface GeoRenderer<T> {
}
