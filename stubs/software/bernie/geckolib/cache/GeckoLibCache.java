// SKELETON
package software.bernie.geckolib.cache;

public class GeckoLibCache {
}
