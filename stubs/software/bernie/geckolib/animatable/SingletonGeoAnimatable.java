// SKELETON
package software.bernie.geckolib.animatable;

public class SingletonGeoAnimatable<T> {
}
