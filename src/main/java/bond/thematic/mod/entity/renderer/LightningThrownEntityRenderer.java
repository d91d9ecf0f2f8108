/*
 * Draws a thrown lightning entity as one lightning line trailing back along its velocity, then
 * runs the base render. Both the line's length and its strength follow the entity's lightning
 * intensity.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.api.util.SpeedLineRenderer;
import bond.thematic.mod.entity.living.LightningThrowEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class LightningThrownEntityRenderer extends class_897<LightningThrowEntity> {
    
    public LightningThrownEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }
    
    @Override
    public void method_3936(LightningThrowEntity entity, float yaw, float tickDelta,
                            class_4587 matrices, class_4597 vertexConsumers, int light) {
        int color = entity.getColor();
        class_243 velocity = entity.method_18798();
        
        // A squared speed of 0.001 or less (about 0.03 blocks per tick) skips the line. This also
        // avoids normalizing a near-zero vector.
        if (velocity.method_1027() > 0.001) {
            // For example, intensity 0.4 gives 1 + 0.4 * 2.5 = 2 blocks of trail.
            float trailLength = 1.0F + entity.getLightningIntensity() * 2.5F;
            
            class_243 start = class_243.field_1353;
            // Normalizing and then scaling by the negative length makes the line run from the
            // entity's local origin back the way it came.
            class_243 end = velocity.method_1029().method_1021(-trailLength);
            
            SpeedLineRenderer.renderLightningLine(
                matrices, vertexConsumers,
                start, end,
                entity.getLightningIntensity(), light, color
            );
        }
        
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }
    
    @Override
    public class_2960 method_3931(LightningThrowEntity entity) {
        return null;
    }
}
