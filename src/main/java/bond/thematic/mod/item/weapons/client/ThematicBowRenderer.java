/*
 * Renders bows as GeckoLib items and replaces the model's "arrow" bone with the model of the arrow
 * a player would fire. For a player, the arrow name comes from the selected quiver stack, a
 * cooldown, an empty quiver or an active grapple ability. The arrow is shown only while the player
 * is using an item or grappling. The arrow model is looked up in GeckoLib's baked-model cache,
 * placed with a fixed offset, scale and rotation, and textured with the bow's ability texture. One
 * or two extra copies stack below it when the local player has "double_arrow" or "survivalist"
 * active. All other bones render normally.
 */
package bond.thematic.mod.item.weapons.client;

import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.inventory.InventoryComponent;
import bond.thematic.api.registries.item.ThematicArrowItem;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.GrappleAbility;
import bond.thematic.mod.arrows.ThematicArrows;
import bond.thematic.mod.item.weapons.ThematicBowItem;

import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ThematicBowRenderer extends GeoItemRenderer<ThematicBowItem> {
    /**
     * Static caches shared by every bow renderer. They map arrow names to model ids and bow ids to
     * texture ids, so identifiers are built once per name.
     */
    private static final ConcurrentHashMap<String, class_2960> ARROW_MODEL_CACHE = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, class_2960> BOW_TEXTURE_CACHE = new ConcurrentHashMap<>();

    public ThematicBowRenderer(class_2960 identifier) {
        super(new ThematicBowModel(identifier));
    }

    @Override
    public void method_3166(class_1799 stack, class_811 transformType, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        super.method_3166(stack, transformType, poseStack, bufferSource, packedLight, packedOverlay);
    }

    @Override
    public void renderRecursively(class_4587 poseStack, ThematicBowItem animatable, GeoBone bone, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The "arrow" bone is replaced by the model of the currently selected arrow
        if (bone.getName().equals("arrow")) {
            String arrowName = null;
            class_1799 heldStack = this.getCurrentItemStack();
            // The stack's GeckoLib id selects the animatable manager, whose ENTITY data is read
            // for the entity holding the bow.
            long id = GeoItem.getId(heldStack);

            AnimatableManager<ThematicBowItem> animatableManager = animatable.getAnimatableInstanceCache().getManagerForId(id);
            class_1297 entity = animatableManager.getData(DataTickets.ENTITY);

            // If the entity is not a player, arrowName stays null and nothing is drawn for the
            // arrow bone.
            if (entity instanceof class_1657 playerEntity) {
                boolean forceGrapple = false;
                // Grapple is forced only when the player's "grapple" ability is a GrappleAbility
                // and is currently active.
                if (ThematicHelper.getAbility(playerEntity, "grapple") instanceof GrappleAbility grappleAbility) {
                    forceGrapple = AbilityUtils.isActive(playerEntity, "grapple");
                }

                class_1799 arrowStack = ((InventoryComponent) EntityComponents.INVENTORIES.get(playerEntity)).getSelectedStack("quiver");

                // A non-empty quiver item that is not a ThematicArrowItem leaves arrowName null,
                // so no arrow is drawn.
                if (arrowStack.method_7909() instanceof ThematicArrowItem arrowItem) {
                    // Arrows on cooldown are shown as the plain arrow
                    if (playerEntity.method_7357().method_7904(arrowStack.method_7909()))
                        arrowName = "arrow";
                    else arrowName = arrowItem.getArrowId();
                } else if (arrowStack.method_7960())
                    arrowName = ThematicArrows.ARROW.getThrowableID();

                // Grapple overrides every quiver-based choice, including the cooldown fallback.
                if (forceGrapple)
                    arrowName = "arrow_grapple";

                // Returning here skips the arrow bone and all its children unless the player is
                // using an item or grappling.
                if (!playerEntity.method_6115() && !forceGrapple)
                    return;
            }

            BakedGeoModel bakedGeoModel = null;
            if(arrowName != null) {
                class_2960 arrowModelId = ARROW_MODEL_CACHE.get(arrowName);

                if(arrowModelId == null) {
                    // Example: "arrow_grapple" becomes thematic:geo/entity/arrow_grapple.geo.json.
                    arrowModelId = class_2960.method_43902("thematic", "geo/entity/" + arrowName + ".geo.json");
                    ARROW_MODEL_CACHE.put(arrowName, arrowModelId);
                }

                // The result is null when no model under that id has been baked, and in that case
                // nothing is drawn.
                bakedGeoModel = GeckoLibCache.getBakedModels().get(arrowModelId);
            }

            if (bakedGeoModel != null) {
                // Pushed so that the transforms below do not leak into later bones; the finally
                // block always pops it.
                poseStack.method_22903();
                try {
                    float x = 0;
                    float y = 0.9625f;
                    float z = -0.05f;
                    float valueXRot = 0;
                    float valueZRot = 0;
                    float valueYRot = 270;
                    float scaleX = 1.05f;
                    float scaleY = 1.05f;
                    float scaleZ = 1.05f;

                    // The order is translate, then scale by 1.05 on each axis, then rotate 270
                    // degrees about Y. Changing the order moves where the arrow lands relative to
                    // the bone.
                    poseStack.method_46416(x, y, z);
                    poseStack.method_22905(scaleX, scaleY, scaleZ);
                    poseStack.method_22907(class_7833.field_40714.rotationDegrees(valueXRot));
                    poseStack.method_22907(class_7833.field_40716.rotationDegrees(valueYRot));
                    poseStack.method_22907(class_7833.field_40717.rotationDegrees(valueZRot));

                    String bowId = animatable.getBowID();
                    class_2960 bowTexture = BOW_TEXTURE_CACHE.get(bowId);

                    if(bowTexture == null) {
                        // Example: a bow id of "longbow" maps to
                        // thematic:textures/abilities/longbow.png.
                        bowTexture = class_2960.method_43902("thematic", "textures/abilities/" + bowId + ".png");
                        BOW_TEXTURE_CACHE.put(bowId, bowTexture);
                    }

                    class_1921 arrowRenderLayer = this.getRenderType(animatable, bowTexture, bufferSource, partialTick);
                    AzureHelper.renderBakedModel(poseStack, animatable, bakedGeoModel, arrowRenderLayer, bufferSource, bufferSource.getBuffer(arrowRenderLayer), isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);

                    // These flags come from the local client player, not from the entity holding
                    // this bow.
                    boolean doubleArrow = AbilityUtils.isActive(class_310.method_1551().field_1724, "double_arrow");
                    boolean tripleArrow = AbilityUtils.isActive(class_310.method_1551().field_1724, "survivalist");

                    // "survivalist" implies the double copy as well, so three arrows are drawn in
                    // total.
                    if (tripleArrow)
                        doubleArrow = true;

                    if (doubleArrow) {
                        // Each shift adds to the previous one, so the copies sit at 0, -0.12 and
                        // -0.24 along Y.
                        poseStack.method_22904(0, -0.12, 0);
                        AzureHelper.renderBakedModel(poseStack, animatable, bakedGeoModel, arrowRenderLayer, bufferSource, bufferSource.getBuffer(arrowRenderLayer), isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
                    }

                    if (tripleArrow) {
                        poseStack.method_22904(0, -0.12, 0);
                        AzureHelper.renderBakedModel(poseStack, animatable, bakedGeoModel, arrowRenderLayer, bufferSource, bufferSource.getBuffer(arrowRenderLayer), isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
                    }
                } catch (Exception e) {
                    // Any exception drops the remaining copies, but the finally block still runs.
                    return;
                } finally {
                    // Restore the bow's own buffer before continuing
                    bufferSource.getBuffer(renderType);
                    poseStack.method_22909();
                }
            }
            // The arrow bone never reaches super, so its own geometry from the bow model is never
            // drawn.
            return;
        }

        super.renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public void actuallyRender(class_4587 poseStack, ThematicBowItem animatable, BakedGeoModel model, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }

}
