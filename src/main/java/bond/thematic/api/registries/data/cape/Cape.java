/*
 * Draws a data-defined cape or glider behind an entity wearing ThematicArmor, with its shape,
 * textures and simulation decoded from data by CODEC. render picks a vertex buffer from the shiny,
 * unknown-armor and transparency state, then takes one of two paths. The glider path draws a
 * GeckoLib bone, or hand-built wing quads if that fails. The cape path cuts the cape into
 * partCount horizontal strips. For each strip, modifyPoseStackSimulation turns the entity's
 * simulation points, a clock-driven swing and an optional event override into pose transforms, and
 * each strip is stitched between the previous strip's matrix and its own, so neighbouring strips
 * share an edge.
 */
package bond.thematic.api.registries.data.cape;

import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.cape.simulation.CapeSimulation;
import bond.thematic.api.registries.data.cape.simulation.GliderSimulation;
import bond.thematic.api.registries.data.cape.simulation.Simulation;
import bond.thematic.api.registries.data.cape.simulation.Vector3;
import bond.thematic.api.util.AzureHelper;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * shinyTexture may be null, meaning there is no shiny variant; the texture-choosing code checks it
 * before use.
 */
public record Cape(int partCount,
                   float height,
                   float width,
                   float thickness,
                   class_2960 texture,
                   class_2960 shinyTexture,
                   Simulation simulation,
                   boolean remove) {
    /**
     * Every field is optional, so an empty object decodes to 16 parts, height 1.5, width 0.5,
     * thickness 0.1, the default cape texture, no shiny texture, a new CapeSimulation and remove
     * false. shinyTexture goes through Optional in both directions, because a null record value
     * cannot be encoded directly.
     */
    public static final Codec<Cape> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.optionalFieldOf("partCount", 16).forGetter(Cape::partCount),
            Codec.FLOAT.optionalFieldOf("height", 1.5f).forGetter(Cape::height),
            Codec.FLOAT.optionalFieldOf("width", 0.5f).forGetter(Cape::width),
            Codec.FLOAT.optionalFieldOf("thickness", 0.1f).forGetter(Cape::thickness),
            class_2960.field_25139.optionalFieldOf("texture", class_2960.method_43902("thematic", "textures/cape/cape_superman.png")).forGetter(Cape::texture),
            class_2960.field_25139.optionalFieldOf("shinyTexture").forGetter(c -> Optional.ofNullable(c.shinyTexture())),
            Simulation.CODEC.optionalFieldOf("simulation", new CapeSimulation()).forGetter(Cape::simulation),
            Codec.BOOL.optionalFieldOf("remove", false).forGetter(Cape::remove)
    ).apply(instance, (partCount, height, width, thickness, texture, shinyTexture, simulation, remove) ->
            new Cape(partCount, height, width, thickness, texture, shinyTexture.orElse(null), simulation, remove)));

    /**
     * Same as the canonical constructor with remove fixed to false.
     */
    public Cape(int partCount, float height, float width, float thickness, class_2960 texture, class_2960 shinyTexture, Simulation simulation) {
        this(partCount, height, width, thickness, texture, shinyTexture, simulation, false);
    }

    /**
     * The shiny texture is used only when shiny is requested and shinyTexture is non-null;
     * otherwise the base texture is used. Both come from method_23576.
     */
    public class_4588 getVertexConsumer(class_4597 multiBufferSource, boolean shiny) {
        class_1921 renderLayer = null;
        if (shinyTexture != null && shiny) {
            renderLayer = class_1921.method_23576(shinyTexture);
        }
        if (renderLayer == null) renderLayer = class_1921.method_23576(texture);
        return multiBufferSource.getBuffer(renderLayer);
    }

    public void render(class_4587 poseStack, class_4597 multiBufferSource, class_1309 livingEntity, GeoArmorRenderer<ThematicArmor> armorRenderer, float delta, int light) {

        // Blending is switched on before any buffer is chosen, and the finally block switches it
        // off on every exit, including exceptions.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        try {
            // If the current stack's item is not ThematicArmor, nothing is drawn.
            if (armorRenderer.getCurrentStack().method_7909() instanceof ThematicArmor armor) {
                class_4588 bufferBuilder = this.getVertexConsumer(multiBufferSource, ThematicArmor.isShiny(armorRenderer.getCurrentStack()));
                float alpha = ThematicArmorRenderer.getTransparency(armorRenderer.getCurrentEntity());
                // When isUnknown holds for the item in slot field_6174, the textured buffer is
                // replaced by the untextured method_23574 layer.
                if(armor.isUnknown(livingEntity.method_6118(class_1304.field_6174))) {
                    class_1921 renderLayer = class_1921.method_23574();
                    bufferBuilder = multiBufferSource.getBuffer(renderLayer);
                }

                // A transparent wearer switches to the method_24294 layer built from the base
                // texture, so the shiny texture is dropped here.
                if(alpha < 1f) {
                    bufferBuilder = multiBufferSource.getBuffer(class_1921.method_24294(texture, true));
                }

                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();
                // Repeating the unknown-armor check after the alpha swap makes the method_23574
                // layer win over the translucent one.
                if(armor.isUnknown(livingEntity.method_6118(class_1304.field_6174))) {
                    class_1921 renderLayer = class_1921.method_23574();
                    bufferBuilder = multiBufferSource.getBuffer(renderLayer);
                }
                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();

                if (simulation instanceof GliderSimulation) {
                    if(ThematicArmor.isShiny(armorRenderer.getCurrentStack()) && shinyTexture != null) {
                        bufferBuilder = multiBufferSource.getBuffer(class_1921.method_23578(shinyTexture));
                    } else {
                        bufferBuilder = multiBufferSource.getBuffer(class_1921.method_23578(texture));
                    }
                    if(alpha < 1f) {
                        bufferBuilder = multiBufferSource.getBuffer(class_1921.method_24294(texture, true));
                    }


                    // These rotations are applied before the method_22903 call, so the
                    // method_22909 at the end of this branch does not undo them.
                    poseStack.method_22907(class_7833.field_40714.rotationDegrees(180.0f));
                    poseStack.method_22907(class_7833.field_40717.rotationDegrees(0.0f));
                    poseStack.method_22903();

                    // With part 0 the simulation offsets cancel to zero, so only the tilt applies:
                    // 6 + 8 plus a quarter swing, about 14 ± 0.75 degrees.
                    modifyPoseStackSimulation(poseStack, livingEntity, armorRenderer, delta, 0);

                    poseStack.method_22904(0.0, -0.075, 0.2);

                    // Fixed glider tilt in radians. 0.36 rad is about 20.6 degrees.
                    poseStack.method_22907(class_7833.field_40714.rotation(0.36F));
                    poseStack.method_22907(class_7833.field_40716.rotation(0.0F));
                    poseStack.method_22907(class_7833.field_40718.rotation(3.15F));

                    renderGeckoLibGlider(poseStack, multiBufferSource, armorRenderer, alpha, light, delta);

                    poseStack.method_22909();
                } else {
                    // When method_5715 is true, the divisor grows, which lowers the attachment
                    // point. At 16 the vertical offset is 1.5 + 0.0078125 = 1.5078125; at 16.5 it
                    // is about 1.4545 + 0.0076 = 1.4621.
                    float pixelWidth;
                    if(livingEntity.method_5715()) {
                        pixelWidth = 16.5f;
                    } else {
                        pixelWidth = 16.0f;
                    }

                    poseStack.method_22904(0.0, 24f/pixelWidth + 0.125/pixelWidth, 0.125);
                    poseStack.method_22907(class_7833.field_40714.rotationDegrees(180.0f));
                    poseStack.method_22907(class_7833.field_40716.rotationDegrees(180.0f));
                    poseStack.method_22907(class_7833.field_40717.rotationDegrees(0.0f));

                    // Left null so that part 0 uses its own matrix for both edges. Each later
                    // part's top edge then reuses the previous part's bottom transform.
                    Matrix4f oldPositionMatrix = null;
                    float newWidth = width;
                    // Each part's simulation transform is bracketed by method_22903/method_22909,
                    // so the transforms do not build up from one part to the next. With the
                    // defaults each strip is 1.5 / 16 = 0.09375 tall; part 2 spans 0.1875 to
                    // 0.28125.
                    for (int part = 0; part < partCount; part++) {
                        poseStack.method_22903();
                        this.modifyPoseStackSimulation(poseStack, livingEntity, armorRenderer, delta, part);
                        if (oldPositionMatrix == null) {
                            oldPositionMatrix = poseStack.method_23760().method_23761();
                        }
                        // The back face sits at z = -thickness and the front face at z = 0. The
                        // two calls pass the matrices in opposite order because the two methods
                        // emit their vertices in opposite order. In both, the edge at part * step
                        // ends up on the previous matrix and the edge at (part + 1) * step on the
                        // current one.
                        renderBackCape(bufferBuilder, poseStack.method_23760().method_23761(), oldPositionMatrix, newWidth, (part + 1) * (height / partCount), -thickness, -newWidth, part * (height / partCount), -thickness, part, light, alpha);
                        renderFrontCape(bufferBuilder, oldPositionMatrix, poseStack.method_23760().method_23761(), newWidth, (part + 1) * (height / partCount), 0, -newWidth, part * (height / partCount), 0, part, light, alpha);
                        // A JOML copy is stored, so this part's transform stays fixed as the next
                        // part's top edge after the stack moves on.
                        oldPositionMatrix = new Matrix4f(poseStack.method_23760().method_23761());
                        poseStack.method_22909();
                    }
                }
            }
        } finally {
            RenderSystem.disableBlend();
        }
    }

    /**
     * Looks up the baked glider model by a fixed id and draws its "glider" bone through
     * AzureHelper. A missing bone returns without drawing anything. Any exception, for example a
     * null model from the cache lookup, falls back to the legacy quads.
     */
    private void renderGeckoLibGlider(class_4587 poseStack, class_4597 multiBufferSource, GeoArmorRenderer<ThematicArmor> armorRenderer, float alpha, int light, float delta) {
        try {
            // Load the baked glider model from the GeckoLib cache
            class_2960 gliderModelId = class_2960.method_43902("thematic", "geo/armor/armor_glider.geo.json");
            BakedGeoModel gliderModel = GeckoLibCache.getBakedModels().get(gliderModelId);
            
            // Get the glider bone by name
            GeoBone gliderBone = gliderModel.getBone("glider").orElse(null);
            if (gliderBone == null) {
                return;
            }
            
            // Determine texture and render layer
            class_1921 renderLayer;
            // The same layer priority as in render: shiny if available and requested, then base,
            // and the translucent base layer overrides both when alpha is below 1.
            if (ThematicArmor.isShiny(armorRenderer.getCurrentStack()) && shinyTexture != null) {
                renderLayer = class_1921.method_23578(shinyTexture);
            } else {
                renderLayer = class_1921.method_23578(texture);
            }
            
            if (alpha < 1f) {
                renderLayer = class_1921.method_24294(texture, true);
            }
            
            // Create vertex consumer
            class_4588 bufferBuilder = multiBufferSource.getBuffer(renderLayer);
            
            // Use the existing AzureHelper to render the bone recursively
            AzureHelper.renderRecursively(
                poseStack,
                (GeoAnimatable) armorRenderer.getCurrentStack().method_7909(),
                gliderBone,
                renderLayer,
                multiBufferSource,
                bufferBuilder,
                false,
                delta,
                light,
                class_4608.field_21444,
                1.0f, 1.0f, 1.0f,
                alpha
            );
            
        } catch (Exception e) {

            // Fall back to the original wing rendering if GeckoLib fails
            renderGliderWingsLegacy(poseStack, multiBufferSource.getBuffer(class_1921.method_23578(texture)), light, alpha);
        }
    }

    /**
     * Builds two thin wing slabs in 1/16 units: y from -0.25 to 1.875 and z from -0.0625 to 2.375.
     * The wings are mirrored by opposite x offsets and opposite yaw of ±1.2217 rad, about 70
     * degrees.
     */
    private void renderGliderWingsLegacy(class_4587 poseStack, class_4588 bufferBuilder, int light, float alpha) {
        float scale = 1.0f / 16;
        float y_min = -4 * scale;
        float y_max = 30 * scale;
        float z_min = -1 * scale;
        float z_max = 38 * scale;

        poseStack.method_22903();
        // Each wing gets its own method_22903/method_22909 pair, so the left wing's rotation does
        // not carry into the right wing.
        poseStack.method_46416(-0.25f * scale, -6.25f * scale, 3 * scale);
        poseStack.method_22907(class_7833.field_40716.rotation(-1.2217F));
        drawGliderWing(poseStack, bufferBuilder, light, alpha, -0.8f * scale, -1.0f * scale, y_min, y_max, z_min, z_max, true);
        poseStack.method_22909();

        poseStack.method_22903();
        poseStack.method_46416(0.25f * scale, -6.25f * scale, 3 * scale);
        poseStack.method_22907(class_7833.field_40716.rotation(1.2217F));
        drawGliderWing(poseStack, bufferBuilder, light, alpha, 1.0f * scale, 0.8f * scale, y_min, y_max, z_min, z_max, false);
        poseStack.method_22909();
    }

    /**
     * Emits two quads per wing, one at x_back and one at x_front, each spanning the y/z rectangle.
     * They are textured from regions of an assumed 512 by 512 texture.
     */
    private void drawGliderWing(class_4587 poseStack, class_4588 bufferBuilder, int light, float alpha, float x_front, float x_back, float y_min, float y_max, float z_min, float z_max, boolean mirror) {
        Matrix4f matrix = poseStack.method_23760().method_23761();
        float textureWidth = 512f;
        float textureHeight = 512f;

        // In pixels, the west region is U 0 to 156 and the east region is U 156.8 to 312.8, both
        // over V 252 to 388. For example, 156 / 512 = 0.3047.
        float westFaceMinU = 0 / textureWidth;
        float westFaceMaxU = 156 / textureWidth;
        float eastFaceMinU = 156.8f / textureWidth;
        float eastFaceMaxU = 312.8f / textureWidth;
        float vMin = 252 / textureHeight;
        float vMax = 388 / textureHeight;

        float backFaceMinU, backFaceMaxU, frontFaceMinU, frontFaceMaxU;

        // Mirroring swaps which region goes on which face, so the left wing (mirror true) shows
        // the east region on its back face.
        if (mirror) {
            backFaceMinU = eastFaceMinU;
            backFaceMaxU = eastFaceMaxU;
            frontFaceMinU = westFaceMinU;
            frontFaceMaxU = westFaceMaxU;
        } else {
            backFaceMinU = westFaceMinU;
            backFaceMaxU = westFaceMaxU;
            frontFaceMinU = eastFaceMinU;
            frontFaceMaxU = eastFaceMaxU;
        }

        // The normal points away from the other face. For the left wing, x_front = -0.05 > x_back
        // = -0.0625, so the back normal is -1 and the front normal is +1.
        float back_normal_x = x_front > x_back ? -1.0f : 1.0f;
        bufferBuilder.method_22918(matrix, x_back, y_min, z_max).method_22915(1, 1, 1, alpha).method_22913(backFaceMaxU, vMax).method_22922(class_4608.field_21444).method_22916(light).method_22914(back_normal_x, 0, 0).method_1344();
        bufferBuilder.method_22918(matrix, x_back, y_min, z_min).method_22915(1, 1, 1, alpha).method_22913(backFaceMinU, vMax).method_22922(class_4608.field_21444).method_22916(light).method_22914(back_normal_x, 0, 0).method_1344();
        bufferBuilder.method_22918(matrix, x_back, y_max, z_min).method_22915(1, 1, 1, alpha).method_22913(backFaceMinU, vMin).method_22922(class_4608.field_21444).method_22916(light).method_22914(back_normal_x, 0, 0).method_1344();
        bufferBuilder.method_22918(matrix, x_back, y_max, z_max).method_22915(1, 1, 1, alpha).method_22913(backFaceMaxU, vMin).method_22922(class_4608.field_21444).method_22916(light).method_22914(back_normal_x, 0, 0).method_1344();

        float front_normal_x = x_front > x_back ? 1.0f : -1.0f;
        bufferBuilder.method_22918(matrix, x_front, y_max, z_min).method_22915(1, 1, 1, alpha).method_22913(frontFaceMinU, vMin).method_22922(class_4608.field_21444).method_22916(light).method_22914(front_normal_x, 0, 0).method_1344();
        bufferBuilder.method_22918(matrix, x_front, y_min, z_min).method_22915(1, 1, 1, alpha).method_22913(frontFaceMinU, vMax).method_22922(class_4608.field_21444).method_22916(light).method_22914(front_normal_x, 0, 0).method_1344();
        bufferBuilder.method_22918(matrix, x_front, y_min, z_max).method_22915(1, 1, 1, alpha).method_22913(frontFaceMaxU, vMax).method_22922(class_4608.field_21444).method_22916(light).method_22914(front_normal_x, 0, 0).method_1344();
        bufferBuilder.method_22918(matrix, x_front, y_max, z_max).method_22915(1, 1, 1, alpha).method_22913(frontFaceMaxU, vMin).method_22922(class_4608.field_21444).method_22916(light).method_22914(front_normal_x, 0, 0).method_1344();
    }

    /**
     * Adds this part's simulated displacement and sway to the pose stack. Callers bracket each
     * call with method_22903/method_22909.
     */
    private void modifyPoseStackSimulation(class_4587 poseStack, class_1309 livingEntity, GeoArmorRenderer<ThematicArmor> armorRenderer, float delta, int part) {
        Simulation currentSim = null;
        boolean isCape = false;
        // The configured simulation's type only selects a component. Points are always read from
        // the entity's SIMULATION component, its cape simulation for CapeSimulation and its glider
        // simulation for anything else.
        if (simulation instanceof CapeSimulation) {
            currentSim = EntityComponents.SIMULATION.get(livingEntity).capeSimulation();
            isCape = true;
        } else {
            currentSim = EntityComponents.SIMULATION.get(livingEntity).gliderSimulation();
        }

        // With no points the part keeps the base pose, so the cape is drawn without any
        // simulation.
        if (currentSim.getPoints().isEmpty()) {
            return;
        }

        if (isCape) {
            // This branch reads index part without a size check, so the cape simulation must hold
            // at least partCount points. Positive x is clamped to 0.
            float x = (currentSim.getPoints().get(part).getLerpX(delta)) - (currentSim.getPoints().get(0).getLerpX(delta));
            if (x > 0) {
                x = 0;
            }
            // Subtracting part removes the rest spacing of one unit per point. If point 0 is at y
            // 10 and point 3 at 7, y is 0; if point 3 sags to 7.5, y is -0.5, which becomes
            // -0.03125 after division by 16.
            float y = (currentSim.getPoints().get(0).getLerpY(delta) - part) - (currentSim.getPoints().get(part).getLerpY(delta));
            float z = (currentSim.getPoints().get(0).getLerpZ(delta)) - (currentSim.getPoints().get(part).getLerpZ(delta));

            float sidewaysRotationOffset = 0f;
            float partRotation = rotation(delta, part, currentSim);
            float naturalWindSwing = swing(livingEntity, part, livingEntity.method_5869());
            // sidewaysRotationOffset is always 0 here, so this roll is zero and the yaw below is
            // exactly 180.
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(sidewaysRotationOffset / 2f));
            Float capeRotationOverride = null;

            // Exceptions from listeners are swallowed and leave the override null, so the default
            // tilt is used.
            try {
                capeRotationOverride = EventBus.fireCapeRotationEvent(livingEntity);
            } catch (Exception e) {}
            // Default tilt with the default height 1.5: 7.5 ± 3 degrees of swing.
            float baseXRotation = capeRotationOverride != null ? capeRotationOverride : (6f + height + naturalWindSwing);
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(baseXRotation));
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(180f - sidewaysRotationOffset / 2f));
            // The simulation axes are remapped: -z feeds pose x, and x feeds pose z. Each offset
            // is scaled down by partCount.
            poseStack.method_46416(-z / partCount, y / partCount, x / partCount);

            // This shift, the move to the part's top, the rotation and the two reverse moves make
            // each strip pivot about its own upper edge rather than the cape origin.
            poseStack.method_22904(0.0, 0.03, -0.03);

            poseStack.method_46416(0, part * 1f / partCount, 0f / partCount);
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(-partRotation));
            poseStack.method_46416(0, -part * 1f / partCount, 0f / partCount);

            poseStack.method_22904(0.0, -0.03, 0.03);
        } else {
            // Unlike the cape branch, the glider branch skips any part that has no matching point.
            if (currentSim.getPoints().isEmpty() || currentSim.getPoints().size() <= part) {
                return;
            }

            float x = (currentSim.getPoints().get(part).getLerpX(delta)) - (currentSim.getPoints().get(0).getLerpX(delta));
            float y = (currentSim.getPoints().get(0).getLerpY(delta) - part) - (currentSim.getPoints().get(part).getLerpY(delta));
            float z = (currentSim.getPoints().get(0).getLerpZ(delta)) - (currentSim.getPoints().get(part).getLerpZ(delta));

            float sidewaysRotationOffset = 0f;

            float naturalWindSwing = 0.25f * swing(livingEntity, part, livingEntity.method_5869());

            if (x > 0) {
                x = 0;
            }

            // This local shadows the record's height, so the glider tilt is always 14 degrees plus
            // a quarter swing.
            float height = 8f;

            poseStack.method_22907(class_7833.field_40714.rotationDegrees(6f + height + naturalWindSwing));
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(sidewaysRotationOffset / 2f));
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(180f - sidewaysRotationOffset / 2f));
            poseStack.method_46416(-z / partCount, y / partCount, x / partCount);
        }
    }

    /**
     * Gives the tilt of the segment from point part to point part + 1. The last part has no
     * following point, so it reuses the previous segment's angle.
     */
    private float rotation(float delta, int part, Simulation simulation) {
        if (part == partCount - 1) {
            return rotation(delta, part - 1, simulation);
        }

        return (float) this.angle(
                simulation.getPoints().get(part).getLerpedPos(delta),
                simulation.getPoints().get(part + 1).getLerpedPos(delta)
        );
    }

    /**
     * atan2 takes the x difference first, then y. A straight-down step (0, -1) gives 180 + 220 =
     * 400 degrees, which acts as 40 after the negation at the call site.
     */
    private double angle(Vector3 a, Vector3 b) {
        Vector3 angle = b.subtract(a);
        return Math.toDegrees(Math.atan2(angle.x, angle.y)) + 220;
    }

    /**
     * The clock phase advances one degree every 3 ms, or every 9 ms when underwater is true,
     * giving a 1080 ms or 3240 ms cycle. Each part is phase-shifted by its share of the cape. With
     * 16 parts, part 7 has relativePart 0.5, so its swing is 3 * sin(180 - timeAngle) degrees.
     */
    private float swing(class_1309 livingEntity, int part, boolean underwater) {
        long timeAngle = (System.currentTimeMillis() / (underwater ? 9 : 3)) % 360;
        float relativePart = ((float) (part + 1) / partCount);
        double simSwing = Math.sin(Math.toRadians(relativePart * 360 - timeAngle)) * 3;

        // Armor stands swing less
        if (livingEntity instanceof class_1531) {
            // This scaling lowers the amplitude from 3 to 1.95 degrees.
            return (float) simSwing * 0.65f;
        }

        return (float) simSwing;
    }

    /**
     * Back face, textured from the left half of the texture (U 0 to 0.5). Coordinates are
     * normalized so that x1 >= x2 and y1 >= y2. When the y values are swapped, the matrices are
     * swapped too, so each edge stays tied to its transform.
     */
    private void renderBackCape(class_4588 bufferBuilder, Matrix4f matrix, Matrix4f oldMatrix, float x1, float y1, float z1, float x2, float y2, float z2, int part, int light, float alpha) {
        if (x1 < x2) {
            float temp = x1;
            x1 = x2;
            x2 = temp;
        }

        if (y1 < y2) {
            float temp = y1;
            y1 = y2;
            y2 = temp;
            Matrix4f tempMatrix = matrix;
            matrix = oldMatrix;
            oldMatrix = tempMatrix;
        }

        float u1 = 0;
        float u2 = 0.5f;
        float v1 = 0;
        float v2 = 1;
        // Each part takes a 1/partCount vertical slice of V. With 16 parts, part 3 uses V 0.1875
        // to 0.25.
        float vDelta = (v2 - v1) / partCount;
        v2 = v1 + vDelta * (part + 1);
        v1 = v1 + vDelta * (part);

        // The first two vertices form the y2 edge on oldMatrix and the last two form the y1 edge
        // on matrix. Every vertex gets normal (1, 0, 0).
        bufferBuilder.method_22918(oldMatrix, x1, y2, z1).method_22915(1f, 1f, 1f, alpha).method_22913(u2, v1).method_22922(class_4608.field_21444).method_22916(light).method_22914(1, 0, 0).method_1344();
        bufferBuilder.method_22918(oldMatrix, x2, y2, z1).method_22915(1f, 1f, 1f, alpha).method_22913(u1, v1).method_22922(class_4608.field_21444).method_22916(light).method_22914(1, 0, 0).method_1344();
        bufferBuilder.method_22918(matrix, x2, y1, z2).method_22915(1f, 1f, 1f, alpha).method_22913(u1, v2).method_22922(class_4608.field_21444).method_22916(light).method_22914(1, 0, 0).method_1344();
        bufferBuilder.method_22918(matrix, x1, y1, z2).method_22915(1f, 1f, 1f, alpha).method_22913(u2, v2).method_22922(class_4608.field_21444).method_22916(light).method_22914(1, 0, 0).method_1344();
    }

    /**
     * Front face, textured from the right half of the texture (U 0.5 to 1). It uses the same
     * normalization and per-part V slice as the back face, but emits its vertices in reverse
     * order.
     */
    private void renderFrontCape(class_4588 bufferBuilder, Matrix4f matrix, Matrix4f oldMatrix, float x1, float y1, float z1, float x2, float y2, float z2, int part, int light, float alpha) {
        if (x1 < x2) {
            float temp = x1;
            x1 = x2;
            x2 = temp;
        }

        if (y1 < y2) {
            float temp = y1;
            y1 = y2;
            y2 = temp;
            Matrix4f tempMatrix = matrix;
            matrix = oldMatrix;
            oldMatrix = tempMatrix;
        }

        float u1 = 0.5f;
        float u2 = 1;
        float v1 = 0;
        float v2 = 1;
        float vDelta = (v2 - v1) / partCount;
        v2 = v1 + vDelta * (part + 1);
        v1 = v1 + vDelta * (part);

        // Here the y1 edge uses oldMatrix; render passes the matrices swapped, so this edge still
        // lands on the current part's transform.
        bufferBuilder.method_22918(oldMatrix, x1, y1, z1).method_22915(1f, 1f, 1f, alpha).method_22913(u1, v2).method_22922(class_4608.field_21444).method_22916(light).method_22914(1, 0, 0).method_1344();
        bufferBuilder.method_22918(oldMatrix, x2, y1, z1).method_22915(1f, 1f, 1f, alpha).method_22913(u2, v2).method_22922(class_4608.field_21444).method_22916(light).method_22914(1, 0, 0).method_1344();
        bufferBuilder.method_22918(matrix, x2, y2, z2).method_22915(1f, 1f, 1f, alpha).method_22913(u2, v1).method_22922(class_4608.field_21444).method_22916(light).method_22914(1, 0, 0).method_1344();
        bufferBuilder.method_22918(matrix, x1, y2, z2).method_22915(1f, 1f, 1f, alpha).method_22913(u1, v1).method_22922(class_4608.field_21444).method_22916(light).method_22914(1, 0, 0).method_1344();
    }
}
