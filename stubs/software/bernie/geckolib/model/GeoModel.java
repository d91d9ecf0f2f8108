// SKELETON
package software.bernie.geckolib.model;

public class GeoModel<T> {
}
