// SKELETON
package software.bernie.geckolib.model.data;

public class EntityModelData {
}
