/*
 * Draws one frame of a VfxInstance from its config, normalized progress and age. It splits the
 * ARGB color into 0..1 channels and picks a layer from the config texture or a white fallback. It
 * then switches on VfxType to compute size and alpha from progress and pass mesh dimensions to
 * SphereUtil. Most branches use alphaFade, while BURST and SMOKE_CLOUD have their own curves. Any
 * branch skips drawing once alpha is below 0.005. SMOKE_CLOUD alone writes its vertices directly,
 * into a separate buffer. Nothing carries over between frames: every size and phase is recomputed
 * from progress and age.
 */
package bond.thematic.api.vfx;

import bond.thematic.api.util.SphereUtil;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

/**
 * Dispatcher that builds geometry for a {@link VfxInstance} each frame.
 *
 * <p>Rendering is direct mesh generation via {@link SphereUtil}.
 *
 * <p>All motion is phrased as normalized frame progress in {@code [0, 1]}:
 * <ul>
 *   <li>{@code PROGRESS < 0.10} — fade in</li>
 *   <li>{@code 0.10 .. 0.70}    — peak</li>
 *   <li>{@code PROGRESS > 0.70} — linear fade out</li>
 * </ul>
 */
public class VfxRenderers {

    /**
     * Used when the config gives no textureId.
     */
    private static final class_2960 WHITE_TEXTURE =
            class_2960.method_43902("minecraft", "textures/misc/white.png");

    /**
     * Passed unchanged to every SphereUtil call. The SMOKE_CLOUD vertices are written without it.
     */
    private static final int FULL_BRIGHT = 0xF000F0;

    public static void render(VfxInstance inst, class_4587 matrices, class_4597 provider, float tickDelta) {
        VfxConfig config = inst.config();
        float progress = inst.progress(); // 0..1
        // Adding the partial tick makes the wave phases (age times a per-type factor) move
        // smoothly between ticks.
        float age      = inst.age() + tickDelta; // In ticks

        // Decompose ARGB into normalized floats
        int argb = config.colorARGB();
        // Masking with 0xFF after the shift drops the sign extension from >>. For example,
        // 0x80FFFFFF gives a = 128/255 ≈ 0.502.
        float a = ((argb >> 24) & 0xFF) / 255f;
        float r = ((argb >> 16) & 0xFF) / 255f;
        float g = ((argb >> 8) & 0xFF)  / 255f;
        float b = (argb & 0xFF)         / 255f;

        class_2960 texture = config.textureId();
        class_1921 layer = texture != null
                ? class_1921.method_23592(texture, true)
                : class_1921.method_23592(WHITE_TEXTURE, true);

        float R   = config.radius();
        float H   = config.height();
        // Density is floored at 8, so zero or negative density still gives 8-subdivision meshes.
        int   N   = Math.max(8, config.density());

        // Type-based motion profile
        switch (config.type()) {
            case RING: {
                // Expanding flat circle
                float scale = easeOutQuad(Math.min(1f, progress * 1.5f));
                float alpha = a * alphaFade(progress);
                // alphaFade(0) is 0, so the first frame draws nothing. Returning here skips
                // drawing for the whole call.
                if (alpha < 0.005f) return;
                // Uses a single stack and zero wave amplitude, so the ring stays flat.
                // UNFILLED_CIRCLE's height 0.2 gives thickness 0.07.
                SphereUtil.renderCylinderWithWaves(matrices, provider, layer,
                        R * scale, H * 0.1f + 0.05f, N, 1,
                        packColor(alpha, r, g, b), FULL_BRIGHT,
                        class_4608.field_21444,
                        age * 0.1f, 0f, 0f);
                break;
            }
            case DOME: {
                float scale = easeOutQuad(Math.min(1f, progress * 1.5f));
                float alpha = a * alphaFade(progress);
                if (alpha < 0.005f) return;
                SphereUtil.renderHemisphereWithWaves(matrices, provider, layer,
                        R * scale, N, N, r, g, b, alpha, FULL_BRIGHT, class_4608.field_21444, age * 0.2f, 0.03f, 3.0f);
                break;
            }
            case SPHERE: {
                float scale = easeOutQuad(Math.min(1f, progress * 1.5f));
                float alpha = a * alphaFade(progress);
                if (alpha < 0.005f) return;
                SphereUtil.renderSphereWithWaves(matrices, provider, layer,
                        R * scale, N, N, r, g, b, alpha, FULL_BRIGHT, class_4608.field_21444, age * 0.2f, 0.03f, 3.0f);
                break;
            }
            case COLUMN: {
                // Column grows up; then stays; then fades
                float heightScale = easeOutQuad(Math.min(1f, progress * 2.0f));
                float alpha = a * alphaFade(progress);
                if (alpha < 0.005f) return;
                SphereUtil.renderCylinderWithWaves(matrices, provider, layer,
                        R, H * heightScale, N,
                        Math.max(2, (int) (H * heightScale * 2)),
                        packColor(alpha, r, g, b), FULL_BRIGHT,
                        class_4608.field_21444,
                        age * 0.3f, R * 0.05f, 4.0f);
                break;
            }
            case BEAM: {
                float alpha = a * alphaFade(progress);
                if (alpha < 0.005f) return;
                int packedColor = packColor(alpha, r, g, b);
                // A beam with zero or negative height takes its length from the radius instead.
                float beamLen = H > 0 ? H : R;
                SphereUtil.renderCrystalBeam(matrices, provider, layer,
                        R * 0.30f, // cylinderRadius
                        beamLen,   // length
                        N,         // radialSubdivisions
                        Math.max(2, (int) (beamLen * 2)),   // heightSubdivisions
                        packedColor, FULL_BRIGHT, class_4608.field_21444,
                        age * 0.5f, R * 0.1f, 0.3f);
                break;
            }
            case TORNADO: {
                float alpha = a * alphaFade(progress);
                if (alpha < 0.005f) return;
                // There is no growth phase, so the full size shows from the first visible frame.
                // The swirl comes from amplitude R*0.15 and factor 6. TORNADO's H = 6 gives 12
                // stacks.
                SphereUtil.renderCylinderWithWaves(matrices, provider, layer,
                        R, H, N, Math.max(2, (int) (H * 2)),
                        packColor(alpha, r, g, b), FULL_BRIGHT,
                        class_4608.field_21444,
                        age * 0.5f, R * 0.15f, 6.0f);
                break;
            }
            case HELIX: {
                float alpha = a * alphaFade(progress);
                if (alpha < 0.005f) return;
                int packedColor = packColor(alpha, r, g, b);
                
                // Fixed slices, so config density has no effect on this type.
                int slices = 8;
                int stacks = Math.max(4, (int)(H * 2));
                float flowSpeed = age * 0.4f;
                
                // Two wavy ribbons, the second rotated by 90 degrees
                SphereUtil.renderCylinderWithWaves(matrices, provider, layer,
                        R * 0.8f, H, slices, stacks, packedColor, FULL_BRIGHT,
                        class_4608.field_21444,
                        flowSpeed, R * 0.3f, 4.0f);
                        
                matrices.method_22903();
                // The second ribbon is drawn after a 90-degree rotation about field_40716. The
                // rotation is applied between the method_22903 call and the matching method_22909
                // call.
                matrices.method_22907(class_7833.field_40716.rotationDegrees(90));
                SphereUtil.renderCylinderWithWaves(matrices, provider, layer,
                        R * 0.8f, H, slices, stacks, packedColor, FULL_BRIGHT,
                        class_4608.field_21444,
                        flowSpeed, R * 0.3f, 4.0f);
                matrices.method_22909();
                break;
            }
            case BURST: {
                // Short, radial fast-growing sphere with fast fade
                float scale = easeOutQuad(progress);
                float alpha = a * (1f - easeInCubic(progress));
                if (alpha < 0.005f) return;
                SphereUtil.renderSphereWithWaves(matrices, provider, layer,
                        R * scale, N, N, r, g, b, alpha, FULL_BRIGHT, class_4608.field_21444, age * 0.5f, 0.05f, 5.0f);
                break;
            }
            case ATMOSPHERIC: {
                // Ambient low shell
                float alpha = a * alphaFade(progress);
                if (alpha < 0.005f) return;
                // Radius 0.3R at half alpha, with subdivisions N/4 floored at 4, so N = 8 gives 4.
                SphereUtil.renderHemisphereWithWaves(matrices, provider, layer,
                        R * 0.3f, Math.max(4, N / 4), Math.max(4, N / 4), r, g, b, alpha * 0.5f, FULL_BRIGHT, class_4608.field_21444, age * 0.1f, 0f, 0f);
                break;
            }
            case SMOKE_CLOUD: {
                // Layered smoke puffs with soft drift and fade.
                float alpha = a * (1f - progress * progress);
                if (alpha < 0.005f) return;

                // Rise over time slightly to simulate lift and dissipation
                float rise = progress * (H * 0.4f);
                // The spread radius grows from 0.5R at progress 0 to R at progress 1.
                float spreadR = R * (0.5f + 0.5f * progress); // expand as it fades

                int puffs = Math.max(60, N * 2); // at least 60 puffs for density
                matrices.method_22903();
                matrices.method_46416(0f, rise, 0f);

                // Uses its own buffer from class_1921.method_23593, so the config texture and the
                // chosen layer do not apply to smoke. Each puff writes four vertices carrying only
                // position and color.
                class_4588 buf = provider.getBuffer(class_1921.method_23593());
                // The matrix is taken after the translation, so the rise is built into every
                // vertex.
                Matrix4f mat = matrices.method_23760().method_23761();

                // Simple jitter (deterministic from index)
                for (int i = 0; i < puffs; i++) {
                    // Position jitter within an expanding disc
                    float u = (i * 2.399963f); // golden angle
                    float theta = u % (float)(2.0f * Math.PI);
                    // Multiples of 0.618 mod 1 spread the radial fractions over [0, 1). For
                    // example, i = 1 gives 0.618 and i = 2 gives 0.236.
                    float radJitter = ((i * 0.61803398875f) % 1f);
                    float px = (float)Math.cos(theta) * radJitter * spreadR;
                    float pz = (float)Math.sin(theta) * radJitter * spreadR;
                    // The vertical offset lies in [-0.3H, 0.3H) and shrinks by up to 40% as
                    // progress reaches 1.
                    float py = (((i * 0.381966f) % 1f) - 0.5f) * H * 0.6f * (1.0f - progress * 0.4f);

                    // Alpha distribution: denser at center
                    float fade = alpha * (0.15f + 0.85f * (1f - radJitter)) * 0.12f;
                    // A puff at the center (radJitter 0) gets alpha*0.12. So once alpha drops
                    // below about 0.042, every puff is skipped.
                    if (fade < 0.005f) continue;

                    // Size of puff, larger near the center
                    float puffSize = R * 0.1f * (0.6f + 0.6f * (1f - radJitter));

                    // Quad spanned by two axes around the puff center.
                    float c1x = (float)Math.cos(i * 1.324f) * puffSize;
                    // Adding 1.571 to the angle makes c2 roughly perpendicular to c1 in the xz
                    // plane, at half its length, so the quad is not flat.
                    float c1z = (float)Math.sin(i * 1.324f) * puffSize;
                    float c1y = (float)Math.sin(i * 0.843f) * puffSize * 0.4f;

                    float c2x = (float)Math.cos((i * 1.324f) + 1.571f) * puffSize * 0.5f;
                    float c2z = (float)Math.sin((i * 1.324f) + 1.571f) * puffSize * 0.5f;
                    float c2y = (float)Math.sin((i * 0.843f) + 1.571f) * puffSize * 0.3f;

                    // The corners go (-c1,-c2), (+c1,-c2), (+c1,+c2), (-c1,+c2), tracing a
                    // parallelogram around the puff center.
                    buf.method_22918(mat, px - c1x - c2x, py - c1y - c2y, pz - c1z - c2z)
                       .method_22915(r, g, b, fade).method_1344();
                    buf.method_22918(mat, px + c1x - c2x, py + c1y - c2y, pz + c1z - c2z)
                       .method_22915(r, g, b, fade).method_1344();
                    buf.method_22918(mat, px + c1x + c2x, py + c1y + c2y, pz + c1z + c2z)
                       .method_22915(r, g, b, fade).method_1344();
                    buf.method_22918(mat, px - c1x + c2x, py - c1y + c2y, pz - c1z + c2z)
                       .method_22915(r, g, b, fade).method_1344();
                }

                // Matches the method_22903 call made before the rise translation.
                matrices.method_22909();
                break;
            }
        }
    }

    // -----------------------------------------------------------------------
    // Easing & fade helpers
    // -----------------------------------------------------------------------

    private static float easeOutQuad(float t)  { return t * (2f - t); }
    private static float easeInCubic(float t)  { return t * t * t; }

    private static float alphaFade(float progress) {
        // Ramps up linearly, so progress 0.05 gives 0.5. Values below 0.10 never reach the peak of
        // 1.
        if (progress < 0.10f) return progress / 0.10f;
        // The fade-out is linear over the last 30%, so 0.85 gives 0.5 and 1.0 gives 0. Progress
        // beyond 1 goes negative and fails the alpha threshold.
        if (progress > 0.70f) return 1f - (progress - 0.70f) / 0.30f;
        return 1f;
    }

    private static int packColor(float a, float r, float g, float b) {
        // Each channel is scaled by 255, truncated, and bounded to 0..255 by method_15340. For
        // example, alpha 0.502 gives 128, and 0.5 gives 127.
        int ai = class_3532.method_15340((int) (a * 255), 0, 255);
        int ri = class_3532.method_15340((int) (r * 255), 0, 255);
        int gi = class_3532.method_15340((int) (g * 255), 0, 255);
        int bi = class_3532.method_15340((int) (b * 255), 0, 255);
        // Repacks the channels in the same ARGB order that render unpacks.
        return (ai << 24) | (ri << 16) | (gi << 8) | bi;
    }
}
