// SKELETON
package software.bernie.geckolib.model;

public class DefaultedEntityGeoModel<T> {
}
