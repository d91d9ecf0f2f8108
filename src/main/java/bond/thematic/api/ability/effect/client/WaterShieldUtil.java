/*
 * While the first-person check passes and abilityID is held down, the HUD listener draws a
 * textured sphere at the screen center. The sphere turns with the player's tick count and is
 * distorted by waves through SphereUtil.renderSphereWithWaves.
 */
package bond.thematic.api.ability.effect.client;

import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.SphereUtil;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_746;
import net.minecraft.class_7833;

public class WaterShieldUtil {
    public static void registerEvents(String abilityID) {
        HudRenderCallback.EVENT.register((matrixStack, tickDelta) -> {
            if (class_310.method_1551().field_1690.method_31044().method_31034()) {
                class_746 playerEntity = class_310.method_1551().field_1724;
                if (AbilityUtils.isHeldDown(playerEntity, abilityID)) {
                    int width = class_310.method_1551().method_22683().method_4486();
                    int height = class_310.method_1551().method_22683().method_4502();
                    
                    class_4597 vertexConsumerProvider = matrixStack.method_51450();
        
                    class_2960 texture = class_2960.method_43902("minecraft", "textures/block/water_still.png");
        
                    matrixStack.method_51448().method_22903();
        
                    // Moves the origin to the screen center and scales by 200, so the sphere's
                    // radius of 2.5 spans 500 scaled units.
                    matrixStack.method_51448().method_46416((float) width / 2, (float) height / 2, 0);
                    matrixStack.method_51448().method_22905(200, 200, 200);
        
                    // Example: at 100 ticks the wave time is 10.0, and the rotation below, at 0.5
                    // degrees per tick, is 50 degrees.
                    float time = (playerEntity.field_6012 + tickDelta) * 0.1f;
                    
                    float waveIntensity = 0.12f;
                    float waveFrequency = 8.0f;
                    
                    // The inner push isolates the rotation. The two pops below undo first the
                    // rotation, then the centering and scale, and they must stay balanced with
                    // these pushes.
                    matrixStack.method_51448().method_22903();
                    matrixStack.method_51448().method_22907(class_7833.field_40716.rotationDegrees((playerEntity.field_6012 + tickDelta) * 0.5f));
        
                    SphereUtil.renderSphereWithWaves(matrixStack.method_51448(), vertexConsumerProvider, class_1921.method_23592(texture, true),
                            2.5f, 32, 32, 0x803F76E4, 
                            0xF000F0, 
                            class_4608.field_21444,
                            time, 
                            waveIntensity, 
                            waveFrequency);
        
                    matrixStack.method_51448().method_22909();
                    matrixStack.method_51448().method_22909();
                }
            }
        });
    }
}
