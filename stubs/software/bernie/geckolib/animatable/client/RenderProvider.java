// SKELETON
package software.bernie.geckolib.animatable.client;

public class RenderProvider<T> {
}
