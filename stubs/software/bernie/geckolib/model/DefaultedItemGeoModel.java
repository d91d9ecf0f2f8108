// SKELETON
package software.bernie.geckolib.model;

public class DefaultedItemGeoModel<T> {
}
