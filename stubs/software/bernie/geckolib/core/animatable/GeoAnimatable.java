// SKELETON
package software.bernie.geckolib.core.animatable;

public interface GeoAnimatable {
}
