/*
 * Draws the first-person arm of a ThematicArmor item from its GeckoLib model, using the passed
 * model arm part as the pose source. The entry method works through a chain of guards: the stack's
 * item, its render provider, the player's renderer and model, the armor renderer built from the
 * provider, and then the arm bone. Once all of these are found, renderArm copies the arm's pose
 * onto the bone. It then picks a base transform or a beam-aiming transform from the held
 * abilities, prepares the animation state, and renders the bone inside a pushed pose. A pass that
 * reaches the end sets the shared CAN_RENDER flag.
 */
package bond.thematic.api.compat;

import bond.thematic.api.mixin.GeoArmorRendererInvoker;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.FlamethrowerAbility;
import bond.thematic.mod.abilities.HandBeamAbility;
import bond.thematic.mod.abilities.PowerIBeamAbility;

import java.util.Optional;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1007;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_742;
import net.minecraft.class_7833;
import net.minecraft.class_918;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.util.RenderUtils;

public class PalladiumCompat {

    /**
     * These are the translation and uniform scale applied only while a beam-type ability is held
     * down, in applyHandBeamTransformations.
     */
    private static final float HAND_BEAM_X_OFFSET = .42F;
    private static final float HAND_BEAM_Y_OFFSET = 1.2F;
    private static final float HAND_BEAM_Z_OFFSET = -0.75F;
    private static final float HAND_BEAM_SCALE = 0.4F;

    /**
     * These are in degrees and are applied about X, then Y, then Z, after the beam translate and
     * scale.
     */
    private static final float HAND_BEAM_X_ROTATION = -9.0F;
    private static final float HAND_BEAM_Y_ROTATION = -29.0F;
    private static final float HAND_BEAM_Z_ROTATION = 42.0F;


    /**
     * Starts false and is set to true at the end of each render that passes every guard; nothing
     * here sets it back to false.
     */
    public static boolean CAN_RENDER = false;



    public static void init() {}

    /**
     * Renders the player's armored arm in first person.
     */
    @Environment(EnvType.CLIENT)
    public static void renderFirstPersonPalladiumCompat(@Nullable class_742 player, @Nullable class_1799 stack,
                                                        @NotNull class_4587 poseStack, @Nullable class_4597 bufferSource,
                                                        int combinedLight, @Nullable class_630 rendererArm, boolean rightArm) {
        // Any missing input ends the call silently, so nothing is drawn and CAN_RENDER keeps its
        // value.
        if (player == null || stack == null || bufferSource == null || rendererArm == null) {
            return;
        }

        if (!(stack.method_7909() instanceof ThematicArmor thematicArmor)) {
            return;
        }

        Supplier<Object> renderProvider = thematicArmor.getRenderProvider();
        if (renderProvider == null) {
            return;
        }

        // The supplier yields a plain Object, so it must be a GeckoLib RenderProvider before it
        // can produce the armor model.
        Object providerObj = renderProvider.get();
        if (!(providerObj instanceof RenderProvider provider)) {
            return;
        }

        class_310 client = class_310.method_1551();
        if (client == null || client.method_1561() == null) {
            return;
        }

        // Only a class_1007 renderer is accepted, because its model becomes origModel, which feeds
        // both the armor-model request and the arm transforms.
        Object entityRenderer = client.method_1561().method_3953(player);
        if (!(entityRenderer instanceof class_1007 playerRenderer)) {
            return;
        }

        final class_591<?> origModel = (class_591<?>) playerRenderer.method_4038();
        if (origModel == null) {
            return;
        }

        ThematicArmorRenderer renderer = getArmorRenderer(provider, player, stack, origModel);
        if (renderer == null) {
            return;
        }

        // When this invoker is present and the model bakes, the relevant bones are grabbed before
        // getArmBone reads the arm bone from the renderer.
        if (renderProvider instanceof GeoArmorRendererInvoker invoker) {
            BakedGeoModel bakedModel = getBakedModel(renderer, thematicArmor);
            if (bakedModel != null) {
                invoker.invokeGrabRelevantBones(bakedModel);
            }
        }

        GeoBone armBone = getArmBone(renderer, thematicArmor, rightArm);
        if (armBone == null) {
            return;
        }

        // CAN_RENDER is set only after renderArm returns; renderArm catches its own exceptions.
        renderArm(poseStack, player, stack, thematicArmor, renderer, armBone, rendererArm, bufferSource, combinedLight, origModel, rightArm);
        renderFirstPersonLayers(renderer, thematicArmor, poseStack, bufferSource, combinedLight);

        CAN_RENDER = true;
    }

    /**
     * Gets the baked model for this armor renderer.
     */
    @Nullable
    private static BakedGeoModel getBakedModel(@NotNull ThematicArmorRenderer renderer, @NotNull ThematicArmor thematicArmor) {
        // Any exception while resolving the model resource or the baked model is logged by its
        // message and becomes null. The caller then skips the bone grab.
        try {
            return renderer.getGeoModel().getBakedModel(renderer.getGeoModel().getModelResource(thematicArmor, renderer));
        } catch (Exception e) {
            Thematic.LOGGER.error("Error getting baked model: {}", e.getMessage());
            return null;
        }
    }

    /**
     * Hook for additional first-person layers; currently renders nothing.
     */
    private static void renderFirstPersonLayers(@NotNull ThematicArmorRenderer renderer, @NotNull ThematicArmor thematicArmor,
                                                @NotNull class_4587 poseStack, @NotNull class_4597 bufferSource, int combinedLight) {
    }


    /**
     * Requests the humanoid armor model for slot field_6174 and keeps it only when it is a
     * ThematicArmorRenderer. Any other result, or a logged ClassCastException, gives null.
     */
    @Nullable
    public static ThematicArmorRenderer getArmorRenderer(@NotNull RenderProvider provider, @NotNull class_742 player,
                                                         @NotNull class_1799 stack, @NotNull class_591<?> origModel) {
        ThematicArmorRenderer renderer = null;

        try {
            @SuppressWarnings("unchecked")
            class_572<class_1309> castedModel = (class_572<class_1309>) origModel;
            Object providerResult = provider.getHumanoidArmorModel(player, stack, class_1304.field_6174, castedModel);
            if (providerResult instanceof ThematicArmorRenderer) {
                renderer = (ThematicArmorRenderer) providerResult;
            }
        } catch (ClassCastException e) {
            Thematic.LOGGER.error("Error casting model: {}", e.getMessage());
        }

        return renderer;
    }

    /**
     * Prefers the renderer's own arm bone. When that is null, it falls back to the GeckoLib-cached
     * model at thematic:geo/armor/<armorId>.geo.json and its bipedRightArm or bipedLeftArm bone;
     * e.g. the id "x" looks up geo/armor/x.geo.json.
     */
    @Nullable
    private static GeoBone getArmBone(@NotNull ThematicArmorRenderer renderer, @NotNull ThematicArmor thematicArmor, boolean rightArm) {
        GeoBone bone = rightArm ? renderer.getRightArmBone() : renderer.getLeftArmBone();

        if (bone == null) {
            String armorId = thematicArmor.getArmorId();
            // No path can be built without an id, so a null or empty id gives no bone.
            if (armorId == null || armorId.isEmpty()) {
                return null;
            }

            BakedGeoModel geoModel = GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", "geo/armor/" + armorId + ".geo.json"));
            if (geoModel == null) {
                return null;
            }

            Optional<GeoBone> boneOptional = rightArm ? geoModel.getBone("bipedRightArm") : geoModel.getBone("bipedLeftArm");
            bone = boneOptional.orElse(null);
        }

        return bone;
    }

    private static void renderArm(@NotNull class_4587 poseStack, @NotNull class_742 player, @NotNull class_1799 stack,
                                  @NotNull ThematicArmor thematicArmor, @NotNull ThematicArmorRenderer renderer, @NotNull GeoBone bone,
                                  @NotNull class_630 rendererArm, @NotNull class_4597 bufferSource,
                                  int combinedLight, @NotNull class_591<?> origModel, boolean rightArm) {
        float partialTick = class_310.method_1551().method_47600();
        class_1921 renderType = renderer.getRenderType(thematicArmor, renderer.getTextureLocation(thematicArmor), bufferSource, partialTick);

        // A null render type or buffer means nothing can be drawn, so the method returns before
        // the pose stack is pushed.
        if (renderType == null) {
            return;
        }

        class_4588 buffer = class_918.method_27952(bufferSource, renderType, false, stack.method_7958());

        if (buffer == null) {
            return;
        }

        // Rotation and scale are copied from the arm part. Position shifts x by 5 for the right
        // arm (-5 for the left) and uses 2 minus the arm's y; e.g. a right arm at x -5, y 2 puts
        // the bone at (0, 0, z).
        RenderUtils.matchModelPartRot(rendererArm, bone);
        AzureHelper.copyScale(rendererArm, bone);
        bone.updatePosition(rendererArm.field_3657 + (rightArm ? 5 : -5), 2.0F - rendererArm.field_3656, rendererArm.field_3655);

        // The pop in finally balances this push, so a null colour return or a caught exception
        // still restores the caller's pose.
        poseStack.method_22903();

        try {
            // Raises the origin by 1.5, then mirrors X and Y, so the model is flipped upside down
            // around that point.
            poseStack.method_46416(0, 1.5F, 0);
            poseStack.method_22905(-1, -1, 1);

            Color renderColor = renderer.getRenderColor(thematicArmor, partialTick, combinedLight);

            if (renderColor == null) {
                return;
            }

            int packedOverlay = renderer.getPackedOverlay(thematicArmor, 0.0F, partialTick);


            float red = renderColor.getRedFloat();
            float green = renderColor.getGreenFloat();
            float blue = renderColor.getBlueFloat();
            float alpha = renderColor.getAlphaFloat();

            // Holding down any one of the three beam or flame abilities swaps the base transform
            // for the fixed beam-aiming pose.
            if (ThematicHelper.isHeldInstanceDown(player, FlamethrowerAbility.class) ||
                    ThematicHelper.isHeldInstanceDown(player, PowerIBeamAbility.class) ||
                    ThematicHelper.isHeldInstanceDown(player, HandBeamAbility.class)) {
                applyHandBeamTransformations(poseStack, renderer, origModel);
            } else {
                renderer.applyBaseTransformations(origModel);
            }


            // Animation data is set up before renderRecursively so the arm bone is drawn in its
            // animated pose for this partial tick.
            prepareAnimationState(thematicArmor, player, stack, renderer, partialTick);

            // Drawing starts at the arm bone, so only that bone and its children are rendered, not
            // the whole armor model.
            renderer.renderRecursively(poseStack, thematicArmor, bone, renderType,
                    bufferSource, buffer, false, partialTick,
                    combinedLight, packedOverlay, red, green, blue, alpha);
        } catch (Exception e) {
            // Errors are logged by message only and are not rethrown, so a failing arm never
            // breaks the rest of the frame.
            Thematic.LOGGER.error("Error rendering arm in first person: {}", e.getMessage());
        } finally {
            poseStack.method_22909();
        }
    }

    /**
     * Builds a state with zero limb swing and movement set to false. It fills the tick, stack,
     * player and slot tickets, then lets the model add its data and run its animations. Any
     * exception gives null.
     */
    @Nullable
    private static AnimationState<ThematicArmor> prepareAnimationState(@NotNull ThematicArmor thematicArmor, @NotNull class_742 player,
                                                                       @NotNull class_1799 stack, @NotNull ThematicArmorRenderer renderer, float partialTick) {
        try {
            final AnimationState<ThematicArmor> animationState = new AnimationState<>(thematicArmor, 0, 0, partialTick, false);
            final long instanceId = renderer.getInstanceId(thematicArmor);

            animationState.setData(DataTickets.TICK, thematicArmor.getTick(player));
            animationState.setData(DataTickets.ITEMSTACK, stack);
            animationState.setData(DataTickets.ENTITY, player);
            animationState.setData(DataTickets.EQUIPMENT_SLOT, class_1304.field_6174);

            // Extra state data must be added before handleAnimations so that the animation
            // handlers can read it.
            renderer.getGeoModel().addAdditionalStateData(thematicArmor, instanceId, animationState::setData);
            renderer.getGeoModel().handleAnimations(thematicArmor, instanceId, animationState);

            return animationState;
        } catch (Exception e) {
            Thematic.LOGGER.error("Error preparing animation state: {}", e.getMessage());
            return null;
        }
    }

    /**
     * Applies the renderer's first-person transform, then translates, scales by 0.4 and rotates X,
     * Y, Z in order; each rotation acts in the frame left by the previous one.
     */
    private static void applyHandBeamTransformations(@NotNull class_4587 poseStack, @NotNull ThematicArmorRenderer renderer, @NotNull class_591<?> origModel) {
        renderer.applyFirstPersonTransformation(origModel);

        poseStack.method_46416(HAND_BEAM_X_OFFSET, HAND_BEAM_Y_OFFSET, HAND_BEAM_Z_OFFSET);
        poseStack.method_22905(HAND_BEAM_SCALE, HAND_BEAM_SCALE, HAND_BEAM_SCALE);

        poseStack.method_22907(class_7833.field_40714.rotationDegrees(HAND_BEAM_X_ROTATION));
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(HAND_BEAM_Y_ROTATION));
        poseStack.method_22907(class_7833.field_40717.rotationDegrees(HAND_BEAM_Z_ROTATION));
    }
}
