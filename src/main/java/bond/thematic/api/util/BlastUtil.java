package bond.thematic.api.util;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7833;

public class BlastUtil {

    private static final class_2960 BEAM_TEXTURE = class_2960.method_43902("thematic", "textures/armor/beam.png");

    /**
     * The effect is driven by t = age / duration, so duration must be nonzero and t is meant to
     * run from 0 to 1.
     */
    public static void renderSupernovaBlast(class_4587 matrices, class_4597 vcp,
                                          float age, float duration, int light, int overlay) {
        class_1921 renderLayer = class_1921.method_23592(BEAM_TEXTURE, true);

        // With age 15 and duration 30, t is 0.5, the point where the fireball turns from orange to
        // red.
        float t = age / duration;
        
        // --- Phase 1: Initial Flash (Hot White Core) ---
        // A blinding white flash that expands quickly and dissipates
        float flashT = Math.min(1.0f, t / 0.3f);
        // The flash lasts for the first 30% of the blast; at t = 0.15, flashT is 0.5, the radius
        // is about 23.2 and the alpha is 0.75.
        if (flashT < 1.0f) {
            float flashRadius = 2.0f + 30.0f * (float)Math.pow(flashT, 0.5);
            float flashAlpha = 1.0f - (float)Math.pow(flashT, 2.0);
            
            matrices.method_22903();
            SphereUtil.renderSphereWithWaves(matrices, vcp, renderLayer, flashRadius, 32, 32, 1.0f, 1.0f, 1.0f, 
                                          flashAlpha * 0.8f, light, overlay, age * 0.4f, 1.5f, 3.0f);
            matrices.method_22909();
        }

        // --- Phase 2: Expanding Shockwaves ---
        // Multiple concentric rings expanding outward
        int numShockwaves = 4;
        for (int i = 0; i < numShockwaves; i++) {
            // Each of the four waves is offset by a quarter cycle and wraps with % 1, so one is
            // always at a different stage; at t = 0.3 the waves sit at 0.3, 0.55, 0.8 and 0.05.
            float waveProgress = (t + (float)i / numShockwaves) % 1.0f;
            float waveRadius = 2.0f + 30.0f * waveProgress;
            // Fade in quickly then fade out
            float waveAlpha = 0.0f;
            if (waveProgress < 0.1f) {
                waveAlpha = waveProgress / 0.1f;
            } else {
                waveAlpha = 1.0f - (float)Math.pow((waveProgress - 0.1f) / 0.9f, 0.8);
            }
            // Because of this factor every wave has faded out by t = 1, even though its phase
            // wraps around.
            waveAlpha *= (1.0f - t); // Global fade out over time
            
            float wr = 1.0f;
            float wg = 0.6f + 0.4f * (1.0f - waveProgress); // White -> Orange as the wave expands
            float wb = 0.2f + 0.8f * (1.0f - waveProgress);
            
            if (waveAlpha > 0.0f) {
                matrices.method_22903();
                SphereUtil.renderSphereWithWaves(matrices, vcp, renderLayer, waveRadius, 32, 32, wr, wg, wb, 
                                              waveAlpha * 0.4f, light, overlay, age * 0.5f + i * 15.0f, 2.0f, 4.0f);
                matrices.method_22909();
            }
        }

        // --- Phase 3: The Core Mass (Multi-layered Fireball) ---
        // Complex layered sphere that changes behavior over time
        float blastScale = (float)Math.pow(t, 0.4);
        // The exponent 0.4 makes the fireball grow fast early; at t = 0.5 it is already about 13.6
        // of its full 18.
        float baseFireballRadius = 18.0f * blastScale;
        
        // Color transition: Hot White -> Yellow -> Orange -> Dark Red
        float r, g, b;
        if (t < 0.2f) {
            // Hot white to yellow
            float subT = t / 0.2f;
            r = 1.0f; g = 1.0f; b = 1.0f - subT;
        } else if (t < 0.5f) {
            // Yellow to orange
            float subT = (t - 0.2f) / 0.3f;
            r = 1.0f; g = 1.0f - 0.5f * subT; b = 0.0f;
        } else {
            // Orange to deep red
            float subT = (t - 0.5f) / 0.5f;
            r = 1.0f - 0.5f * subT; g = 0.5f - 0.5f * subT; b = 0.0f;
        }
        
        // The fireball stays fully opaque until t = 0.6, then fades in a straight line to 0 at t =
        // 1.
        float fireballAlpha = t > 0.6f ? 1.0f - (t - 0.6f) / 0.4f : 1.0f;

        // Render 3 overlapping layers for depth
        int layers = 3;
        for (int i = 0; i < layers; i++) {
            // Layers shrink to 100%, 75% and 50% of the radius and lag 0.15 in t, so the inner
            // layers stay whiter for longer.
            float layerRadius = baseFireballRadius * (1.0f - i * 0.25f);
            float layerAlpha = fireballAlpha * (0.8f - i * 0.15f);
            float layerT = Math.max(0.0f, t - i * 0.15f);
            
            // Each layer has its own color offset
            float lr = 1.0f;
            float lg = Math.max(0.0f, 1.0f - layerT * 1.5f);
            float lb = Math.max(0.0f, 1.0f - layerT * 4.0f);
            
            matrices.method_22903();
            // Layers rotate at different speeds
            float rotSpeed = 2.0f + i;
            // Neighbouring layers spin in opposite directions, so the overlapping shells never
            // line up.
            float direction = (i % 2 == 0) ? 1.0f : -1.0f;
            matrices.method_22907(class_7833.field_40716.rotationDegrees(direction * age * rotSpeed));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(direction * age * rotSpeed * 0.7f));
            matrices.method_22907(class_7833.field_40718.rotationDegrees(direction * age * rotSpeed * 0.4f));
            
            // High frequency, low amplitude waves for a "plasma" texture
            if (i == 0) { // Outer layer: Heavy boiling
                SphereUtil.renderSphereWithWaves(matrices, vcp, renderLayer, layerRadius, 32, 32, lr, lg, lb, 
                                              layerAlpha, light, overlay, age * 0.2f, 0.8f, 5.0f);
            } else if (i == 1) { // Middle layer: Rapid flickering
                SphereUtil.renderSphereWithWaves(matrices, vcp, renderLayer, layerRadius, 32, 32, lr, lg, lb, 
                                              layerAlpha * 1.2f, light, overlay, age * 0.3f, 0.5f, 8.0f);
            } else { // Inner layer: Solid-ish core with subtle noise
                SphereUtil.renderSphereWithJitter(matrices, vcp, renderLayer, layerRadius, 32, 32, lr, lg, lb, 
                                                layerAlpha * 1.5f, light, overlay, age * 0.4f, 0.3f);
            }
            matrices.method_22909();
        }
    }

    /**
     * This helper is not called anywhere in this class.
     */
    private static float clamp(float v) {
        return Math.max(0, Math.min(1, v));
    }
}
