// SKELETON
package software.bernie.geckolib.util;

public class GeckoLibUtil {
}
