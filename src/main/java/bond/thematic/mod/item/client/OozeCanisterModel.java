/*
 * A two-state GeckoLib model for the ooze canister. One mutable field selects which geometry and
 * texture pair is reported to the renderer, and OozeCanisterRenderer sets that field just before
 * each draw. Because the selection lives on the model instance rather than on the item stack, it
 * must be set before every render, or the canister is drawn in whatever state the previous stack
 * left behind.
 */
package bond.thematic.mod.item.client;

import bond.thematic.mod.item.OozeCanisterItem;

import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.model.GeoModel;

public class OozeCanisterModel extends GeoModel<OozeCanisterItem> {
    public static final int LID = 0;
    public static final int FILLED = 1;

    private final class_2960 lidModel;
    private final class_2960 filledModel;
    private final class_2960 lidTexture;
    private final class_2960 filledTexture;
    /**
     * Starts at LID, so a model that was never set draws the lid variant.
     */
    private int activeModel = LID;


    public OozeCanisterModel() {
        lidModel = class_2960.method_43902("thematic", "geo/item/ooze_lid.geo.json");
        filledModel = class_2960.method_43902("thematic", "geo/item/ooze.geo.json");
        lidTexture = class_2960.method_43902("thematic", "textures/item/ooze_lid.png");
        filledTexture = class_2960.method_43902("thematic", "textures/item/ooze.png");
    }

    /**
     * Any value other than FILLED, including out-of-range numbers, is treated as LID by both
     * getters below.
     */
    public void setActiveModel(int model) {
        activeModel = model;
    }

    @Override
    public @NotNull class_2960 getModelResource(@NotNull OozeCanisterItem animatable) {
        // Both getters read the same field, so the geometry and the texture always stay paired.
        // For example, activeModel 1 gives ooze.geo.json with ooze.png.
        return activeModel == FILLED ? filledModel : lidModel;
    }

    @Override
    public @NotNull class_2960 getTextureResource(@NotNull OozeCanisterItem animatable) {
        return activeModel == FILLED ? filledTexture : lidTexture;
    }

    @Override
    public @Nullable class_2960 getAnimationResource(@NotNull OozeCanisterItem animatable) {
        // No animation file exists for either variant, so the canister is rendered static.
        return null;
    }
}
