// SKELETON
package software.bernie.geckolib.loading.object;

public class BakedAnimations {
}
