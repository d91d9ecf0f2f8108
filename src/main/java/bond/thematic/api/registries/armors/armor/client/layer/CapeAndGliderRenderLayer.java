/*
 * Draws one cloth piece for a suit wearer. It runs only when the armour renderer is drawing the
 * exact stack in the wearer's chest slot. A glider is used when the wearer is fall flying and the
 * suit has one; otherwise the cape is used. The cloth is drawn inside its own pose push and pop,
 * and afterwards the buffer source is asked again for the layer's render type.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.cape.Cape;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Draws the suit's cape, or its glider while the wearer is fall flying, once per frame with the
 * chest piece. The cloth itself is drawn by Cape.render from the wearer's simulation.
 */
public class CapeAndGliderRenderLayer<T extends ThematicArmor> extends GeoRenderLayer<T> {

    public CapeAndGliderRenderLayer(GeoRenderer<T> renderer) {
        super(renderer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void render(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable BakedGeoModel bakedModel, @Nullable class_1921 renderType,
                       @Nullable class_4597 bufferSource, @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        // The cape needs the armour renderer's current entity and stack, so any other renderer is
        // skipped.
        if (animatable == null || bufferSource == null || !(renderer instanceof GeoArmorRenderer<?> armorRenderer)) return;
        if (!(armorRenderer.getCurrentEntity() instanceof class_1309 wearer)) return;
        // This is a reference comparison against the chest slot's stack. Armour pieces share the
        // renderer, so it limits drawing to the chest piece.
        if (armorRenderer.getCurrentStack() != wearer.method_6118(class_1304.field_6174)) return;

        // A suit that is fall flying but has no glider falls back to its cape. With neither,
        // nothing is drawn.
        Cape cape = wearer.method_6128() && animatable.getGlider() != null ? animatable.getGlider() : animatable.getCape();
        if (cape == null) return;

        // Pushing and popping keeps any transforms made by Cape.render from reaching the layers
        // drawn after it.
        poseStack.method_22903();
        cape.render(poseStack, bufferSource, wearer, (GeoArmorRenderer<ThematicArmor>) armorRenderer, partialTick, packedLight);
        poseStack.method_22909();
        // After the cape has used the source, the render type's buffer is fetched again so later
        // drawing continues on that type.
        if (renderType != null) bufferSource.getBuffer(renderType);
    }
}
