/*
 * Item renderer for the ooze canister. Before each draw it asks the stack's item whether it is
 * filled and switches the shared OozeCanisterModel to the matching geometry and texture. Only
 * after that switch does it hand off to the normal GeckoLib render path.
 */
package bond.thematic.mod.item.client;

import bond.thematic.mod.item.OozeCanisterItem;

import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class OozeCanisterRenderer extends GeoItemRenderer<OozeCanisterItem> {
    private final OozeCanisterModel canisterModel;

    public OozeCanisterRenderer() {
        super(new OozeCanisterModel());
        // The model is kept with its concrete type so the render method can call setActiveModel
        // without casting on every frame.
        this.canisterModel = (OozeCanisterModel) getGeoModel();
    }

    @Override
    public void method_3166(@NotNull class_1799 stack, @NotNull class_811 mode,
                            @NotNull class_4587 matrices, @NotNull class_4597 vertexConsumers,
                            int light, int overlay) {
        // This cast assumes the renderer is only registered for OozeCanisterItem stacks. Filled
        // state is read from the item, not from the stack's data.
        canisterModel.setActiveModel(((OozeCanisterItem) stack.method_7909()).isFilled()
            ? OozeCanisterModel.FILLED : OozeCanisterModel.LID);

        // The base render queries the model's resources during this call, so it must run after
        // setActiveModel.
        super.method_3166(stack, mode, matrices, vertexConsumers, light, overlay);
    }
}
