/*
 * Defines a render layer for an ability ID, tied to the right-arm armor bone, whose render hook
 * leaves the pose stack and buffers untouched and draws nothing.
 */
package bond.thematic.mod.registries.armors.armor.client.layer;

import bond.thematic.api.registries.armors.armor.client.layer.FastBaseThematicRenderLayer;

import java.util.List;

import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public class HammerBeamRenderLayer<T extends GeoAnimatable> extends FastBaseThematicRenderLayer<T> {
    public HammerBeamRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        // The supplier gives the base class a one-element bone-name list, armorRightArm, next to
        // the ability ID.
        super(renderer, abilityID, () -> List.of("armorRightArm"));
    }

    /**
     * Empty body: for any arguments, including nulls, no geometry is emitted and no pose-stack
     * push or pop occurs.
     */
    @Override
    protected void renderFiltered(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable GeoBone bone,
                                 @Nullable class_1921 renderType, @Nullable class_4597 bufferSource,
                                 @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {

    }
}
