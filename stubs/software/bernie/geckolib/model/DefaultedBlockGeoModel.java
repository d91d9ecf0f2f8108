// SKELETON
package software.bernie.geckolib.model;

public class DefaultedBlockGeoModel<T> {
}
