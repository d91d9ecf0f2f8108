/*
 * Renders the ult block as GeckoLib armor through UltBlockModel. Callers can swap the model and
 * render layer at runtime through setModel and setTextureOverride, and owner() resolves a UUID
 * stored in the current stack's NBT.
 */
package bond.thematic.mod.item.weapons.client;

import bond.thematic.mod.item.weapons.UltBlockItem;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class UltBlockRenderer extends GeoArmorRenderer<UltBlockItem> {

    public UltBlockRenderer(class_2960 armor) {
        super(new UltBlockModel(armor));
    }

    /**
     * Both overrides stay set across renders until they are replaced, for example with null, which
     * restores the defaults.
     */
    private class_2960 modelOverride;
    private class_2960 textureOverride;

    @Override
    public class_1921 getRenderType(UltBlockItem animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        if (textureOverride != null) {
            // Any texture override replaces the base choice outright and ignores the texture
            // argument.
            return class_1921.method_25448(textureOverride);
        }

        return super.getRenderType(animatable, texture, bufferSource, partialTick);
    }

    @Override
    public GeoModel<UltBlockItem> getGeoModel() {
        if(modelOverride != null) {
            // A new UltBlockModel is built on every call while an override is set.
            return (new UltBlockModel(modelOverride));
        }

        return model;
    }

    protected void applyBoneVisibilityBySlot(class_1304 currentSlot) {
        if(currentSlot == class_1304.field_6169){
            setBoneVisible(this.head, true);
            setBoneVisible(this.body, true);
            setBoneVisible(this.rightArm, true);
            setBoneVisible(this.leftArm, true);
            setBoneVisible(this.rightLeg, true);
            setBoneVisible(this.leftLeg, true);
        }
    }

    /**
     * Returns null if there is no stack, the stack has no NBT, there is no current entity, the NBT
     * has no "uuid" key, or the lookup finds nobody.
     */
    public class_1309 owner() {
        class_1799 stack = getCurrentStack();
        if (stack == null)
            return null;

        if (stack.method_7969() == null)
            return null;

        if (getCurrentEntity() == null)
            return null;

        if(stack.method_7969().method_10545("uuid")){
            // The UUID is resolved in the world of the entity currently being rendered.
            return getCurrentEntity().method_37908().method_18470(stack.method_7969().method_25926("uuid"));
        }

        return null;
    }

    public void setModel(class_2960 model) {
        modelOverride = model;
    }

    public void setTextureOverride(class_2960 textureOverride) {
        this.textureOverride = textureOverride;
    }

}
