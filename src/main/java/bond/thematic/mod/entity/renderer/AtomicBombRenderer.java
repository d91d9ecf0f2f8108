/*
 * Draws a pulsing, fading cluster of tinted spheres for AtomicBombEffectEntity from one
 * unit-sphere mesh, computed once into the static SPHERE_VERTS and shared by every renderer
 * instance. method_3936 derives progress, pulse, scale and alpha from field_6012 and maxAge,
 * scales the pose stack and turns blending on and culling off. renderFallbackSpheres then places
 * the core, flash, cap, stem and shock-wave layers, each through drawCachedSphere, which
 * translates and scales the unit mesh. Afterwards the render state is restored and the pose is
 * popped in reverse order.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.AtomicBombEffectEntity;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_897;

/**
 * Renderer per la bomba atomica. Mushroom cloud decorativo.
 * Sfera con pre-calcolo statico dei vertici.
 */
@Environment(EnvType.CLIENT)
public class AtomicBombRenderer extends class_897<AtomicBombEffectEntity> {

    private static final int LIGHT   = 0xF000F0;
    private static final int OVERLAY = class_4608.field_21444;

    private static final class_2960 CREEPER_TEXTURE = new class_2960("minecraft", "textures/entity/creeper/creeper.png");

    // ── Sfera condivisa (TRIANGLES, position-only) — 12 seg = 864 vertici ──
    private static float[] SPHERE_VERTS;

    public AtomicBombRenderer(class_5617.class_5618 ctx) {
        super(ctx);
        // The array is filled on the first construction and reused by every later renderer,
        // because the mesh does not depend on any entity.
        if (SPHERE_VERTS == null) initSphere();
    }

    private static void initSphere() {
        final int SEG = 12;
        // Each of the SEG*SEG cells gives two triangles of three xyz vertices, so 18 floats per
        // cell; with SEG 12 that is 144 cells, 864 vertices and 2592 floats.
        SPHERE_VERTS = new float[SEG * SEG * 18];
        int i = 0;
        for (int l = 0; l < SEG; l++) {
            // Latitude runs from -pi/2 at l=0 to +pi/2 at l=SEG, so y = sin(lat) spans -1..1 and
            // the ring radius cos(lat) is 0 at the poles, which puts every vertex on the unit
            // sphere.
            float lat0 = 3.1415927f * (-0.5f + l       / (float)SEG);
            float lat1 = 3.1415927f * (-0.5f + (l + 1) / (float)SEG);
            float y0 = (float)Math.sin(lat0), y1 = (float)Math.sin(lat1);
            float r0 = (float)Math.cos(lat0), r1 = (float)Math.cos(lat1);
            for (int c = 0; c < SEG; c++) {
                float lon0 = (float)(2.0 * Math.PI * c       / SEG);
                float lon1 = (float)(2.0 * Math.PI * (c + 1) / SEG);
                float x0 = (float)Math.cos(lon0), x1 = (float)Math.cos(lon1);
                float z0 = (float)Math.sin(lon0), z1 = (float)Math.sin(lon1);
                // Two triangles split the quad between rings l and l+1 and columns c and c+1, and
                // both share one diagonal.
                float[][] v = {
                    {x0*r0,y0,z0*r0},{x1*r0,y0,z1*r0},{x1*r1,y1,z1*r1},
                    {x0*r0,y0,z0*r0},{x1*r1,y1,z1*r1},{x0*r1,y1,z0*r1}
                };
                for (float[] p : v) { SPHERE_VERTS[i++]=p[0]; SPHERE_VERTS[i++]=p[1]; SPHERE_VERTS[i++]=p[2]; }
            }
        }
    }

    @Override
    public void method_3936(AtomicBombEffectEntity entity, float yaw, float tickDelta,
                           class_4587 matrices, class_4597 vertices, int light) {
        // progress is 0 at age 0 and 1 at maxAge; for example, field_6012 40 with maxAge 80 gives
        // 0.5. The double cast keeps the division from truncating.
        double progress = (double) entity.field_6012 / entity.maxAge;

        // Pulsazione della scala
        float pulse = (float) Math.sin(entity.field_6012 * 0.8) * 0.15f + 1.0f;

        // Scala: max 50 blocchi
        float scale = (float)(20.0 + progress * 30.0) * pulse;

        // Fade out come fase finale dell'esplosione
        float alpha = Math.max(0f, (float) Math.pow(1.0 - progress, 0.3));
        // alpha = (1-progress)^0.3 stays high and then drops steeply near the end: about 0.81 at
        // progress 0.5, about 0.25 at 0.99, and 0 at exactly 1. Returning before the push keeps
        // the stack balanced.
        if (alpha <= 0.01f) return;

        matrices.method_22903();
        // The whole cluster is scaled uniformly; progress 0.5 with pulse 1 gives 20 + 15 = 35, so
        // every radius below is in these scaled units.
        matrices.method_22905(scale, scale, scale);

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // With culling off, both faces of each triangle are drawn.
        RenderSystem.disableCull();

        renderFallbackSpheres(entity, matrices, vertices, alpha, progress, pulse);

        // The state is restored in reverse order of setup, so later renders see culling on and
        // blending off again.
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
        matrices.method_22909();
    }

    private void renderFallbackSpheres(AtomicBombEffectEntity entity, class_4587 matrices,
                                       class_4597 vertices, float alpha, double progress, double pulse) {
        class_4588 consumer = vertices.getBuffer(class_1921.method_23580(this.method_3931(entity)));

        float p = (float) pulse;
        // baseRadius grows by 0.3 per tick from 3 and is capped at 6 from age 10 onward.
        float baseRadius = 3.0f + (float) Math.min(entity.field_6012 * 0.3, 3.0);
        // flash decays exponentially: it is 1 at age 0 and about 0.45 at age 10. It stays above
        // the 0.3 threshold through age 15 (about 0.301) and falls below it from age 16.
        float flash = (float) Math.exp(-entity.field_6012 * 0.08);

        // [1] Core pulsante
        drawCachedSphere(matrices, consumer, 0f, 0f, 0f, baseRadius * p * 2.0f, 1f, 0.9f, 0.5f, alpha * 0.9f);

        // [1] Flash centrale bianco che si spegne nel tempo
        if (flash > 0.3f) {
            drawCachedSphere(matrices, consumer, 0f, 0f, 0f, baseRadius * 4.0f * flash * p, 1f, 0.95f, 0.7f, alpha * flash * 0.8f);
        }

        // [2] Cappello del fungo
        float capY = 0.8f + (float) progress * 1.2f;
        float capRadius = 1.5f + (float) progress * 1.0f;
        // As progress goes from 0 to 1, the cap rises from 0.8 to 2.0 and widens from 1.5 to 2.5,
        // before the outer scale is applied.
        drawCachedSphere(matrices, consumer, 0f, capY, 0f, capRadius, 0.8f, 0.5f, 0.25f, alpha * 0.7f);

        // [3] Colonna centrale
        float stemHeight = 0.2f + (float) progress * 1.0f;
        float stemRadius = 0.08f + (float) progress * 0.05f;
        // The stem is a single small sphere centred at half its height.
        drawCachedSphere(matrices, consumer, 0f, stemHeight / 2.0f, 0f, stemRadius, 0.65f, 0.4f, 0.2f, alpha * 0.6f);

        // [4] Sfere ambra dell'onda d'urto
        for (int i = 0; i < 4; i++) {
            // These are four nested shells 0.05 apart, with opacities of 0.35, 0.28, 0.21 and 0.14
            // times alpha.
            drawCachedSphere(matrices, consumer, 0f, 0f, 0f,
                    baseRadius * p + i * 0.05f,
                    1f, 0.65f, 0.2f, alpha * (0.35f - i * 0.07f));
        }
    }

    /** Sfera cachata: applica T/S e riusa SPHERE_VERTS. */
    private void drawCachedSphere(class_4587 matrices, class_4588 consumer,
                                  float cx, float cy, float cz, float r,
                                  float red, float green, float blue, float alpha) {
        matrices.method_22903();
        matrices.method_46416(cx, cy, cz);
        matrices.method_22905(r, r, r);
        class_4587.class_4665 entry = matrices.method_23760();
        // Each group of three floats is one vertex, and consecutive triples of vertices form the
        // triangles laid out by initSphere. The unit position is also passed as the normal, which
        // holds because every point on a unit sphere is its own outward normal.
        for (int i = 0; i < SPHERE_VERTS.length; i += 3) {
            float x = SPHERE_VERTS[i], y = SPHERE_VERTS[i + 1], z = SPHERE_VERTS[i + 2];
            consumer.method_22918(entry.method_23761(), x, y, z)
                    .method_22915(red, green, blue, alpha)
                    .method_22922(OVERLAY).method_22916(LIGHT)
                    .method_23763(entry.method_23762(), x, y, z);
        }
        // This pop matches the push above, so this sphere's translation and radius do not carry
        // over to the next sphere.
        matrices.method_22909();
    }

    @Override
    public class_2960 method_3931(AtomicBombEffectEntity entity) {
        return CREEPER_TEXTURE;
    }
}
