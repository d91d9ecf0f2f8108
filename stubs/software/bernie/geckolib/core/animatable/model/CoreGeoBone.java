// SKELETON
package software.bernie.geckolib.core.animatable.model;

public class CoreGeoBone {
}
