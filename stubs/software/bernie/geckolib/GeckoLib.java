// SKELETON
package software.bernie.geckolib;

public class GeckoLib {
}
