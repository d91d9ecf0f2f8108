// SKELETON
package software.bernie.geckolib.constant;

public class DefaultAnimations {
}
