/*
 * Draws a shockwave entity's recorded trail as a chain of lightning segments that fade with age,
 * then hands over to the base render. Trail points and the ticks they were recorded at are walked
 * in lockstep. Each point after the first joins the previous point to form a segment, and that
 * point's tick sets the segment's alpha. Endpoints are made relative to the entity's interpolated
 * position, because drawing happens in a matrix stack already centred on the entity.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.api.util.SpeedLineRenderer;
import bond.thematic.mod.entity.living.LightningShockwaveEntity;

import java.util.Deque;
import java.util.Iterator;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class LightningShockwaveRenderer extends class_897<LightningShockwaveEntity> {
    
    public LightningShockwaveRenderer(class_5617.class_5618 context) {
        super(context);
    }
    
    @Override
    public void method_3936(LightningShockwaveEntity entity, float yaw, float tickDelta,
                            class_4587 matrices, class_4597 vertexConsumers, int light) {
        Deque<class_243> trailPoints = entity.getTrailPoints();
        Deque<Long> trailTicks = entity.getTrailTicks();
        
        // With fewer than two points there is no segment to draw, so only the base render runs.
        if (trailPoints.size() < 2) {
            super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
            return;
        }
        
        int color = entity.getColor();
        float intensity = 0.8F;
        
        // Interpolates between the previous and current coordinates by tickDelta, so segments stay
        // anchored to their world positions while the entity moves between ticks.
        double ix = class_3532.method_16436(tickDelta, entity.field_6014, entity.method_23317());
        double iy = class_3532.method_16436(tickDelta, entity.field_6036, entity.method_23318());
        double iz = class_3532.method_16436(tickDelta, entity.field_5969, entity.method_23321());
        class_243 interpPos = new class_243(ix, iy, iz);
        
        Iterator<class_243> posIt = trailPoints.iterator();
        Iterator<Long> tickIt = trailTicks.iterator();
        
        class_243 prevWorld = posIt.next();
        // The first tick is dropped so each later tick lines up with its segment's end point. The
        // loop expects trailTicks to hold at least as many entries as trailPoints.
        if (tickIt.hasNext()) tickIt.next();
        
        while (posIt.hasNext()) {
            class_243 world = posIt.next();
            long tick = tickIt.next();
            float age = (float) (entity.field_6012 - tick);
            // Alpha falls by 0.05 per tick of age. A segment 10 ticks old gets 0.5, and from 20
            // ticks on it gets 0.
            float segAlpha = Math.max(0.0F, 1.0F - age * 0.05F);
            
            // Age is a whole number of ticks, so a 19-tick segment is still drawn at 0.05 alpha.
            // Segments 20 or more ticks old are skipped instead of being drawn invisibly.
            if (segAlpha > 0.02F) {
                class_243 localA = prevWorld.method_1020(interpPos);
                class_243 localB = world.method_1020(interpPos);
                SpeedLineRenderer.renderLightningLine(
                    matrices, vertexConsumers,
                    localA, localB,
                    intensity, light, color, segAlpha
                );
            }
            // Carrying the end point forward makes the next segment start where this one ended, so
            // the chain stays continuous.
            prevWorld = world;
        }
        
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }
    
    @Override
    public class_2960 method_3931(LightningShockwaveEntity entity) {
        // No texture identifier is supplied; the lightning lines drawn above do not use one.
        return null;
    }
}
