/*
 * Adds speed lines to the player model as a feature renderer. Each frame it reads the player's
 * velocity, and only when the value from method_37267 exceeds 0.3 and method_5624 holds does it
 * call SpeedLineRenderer. It passes a direction from that velocity, an intensity and a colour from
 * ThematicHelper, all inside its own push and pop of the matrices.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.api.util.SpeedLineRenderer;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1007;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_591;

public class SpeedLineFeatureRenderer extends class_3887<class_1657, class_591<class_1657>> {
    
    public SpeedLineFeatureRenderer(class_1007 renderer) {
        // The cast fits the player renderer to the superclass constructor's parameter type.
        super((class_3883) renderer);
    }
    
    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, 
                           int light, class_1657 entity, 
                           float limbAngle, float limbDistance, 
                           float tickDelta, float animationProgress, 
                           float headYaw, float headPitch) {
        
        // Get player's velocity
        class_243 velocity = entity.method_18798();
        double speed = velocity.method_37267();
        
        // Only render speed lines if moving fast enough and sprinting
        if (speed > 0.3 && entity.method_5624()) {
            // Scales speed by 1.5 and caps it at 1: speed 0.4 gives 0.6, and anything from about
            // 0.67 up gives 1.
            float intensity = (float) Math.min(speed * 1.5, 1.0);
            class_243 direction = velocity.method_1029();
            // A fixed point in the matrices' local space, not a world position.
            class_243 entityPos = new class_243(0, 1.0, 0); // Center of player
            
            matrices.method_22903(); // Push matrix
            
            // Render speed lines
            SpeedLineRenderer.renderSpeedLines(
                matrices,
                vertexConsumers,
                entityPos,
                direction,
                intensity,
                light,
                ThematicHelper.getSpeedLineColor(entity)
            );
            
            // Popping here keeps whatever SpeedLineRenderer did to the matrices from reaching
            // later features.
            matrices.method_22909(); // Pop matrix
        }
    }
}
