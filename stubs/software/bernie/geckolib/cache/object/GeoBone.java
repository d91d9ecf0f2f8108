// SKELETON
package software.bernie.geckolib.cache.object;

public class GeoBone {
}
