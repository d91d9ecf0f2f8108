// SKELETON
package software.bernie.geckolib.util;

public class RenderUtils {
}
