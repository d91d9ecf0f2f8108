// Stand-in for GeckoLib's EntityModelData: the entity pose facts a model reads while animating.
package software.bernie.geckolib.model.data;

public record EntityModelData(boolean isSitting, boolean isChild, float netHeadYaw, float headPitch) {
}
