/*
 * Draws bats with two extra rules on top of the superclass: they are culled beyond 64 blocks, and
 * a bat whose method_5739 value against the local player is at most 1 is skipped while that player
 * has armor from ThematicHelper and an active BatswarmAbility. The overridden method_4068 and
 * method_4072 only cast to class_1420 and forward to shouldRender and render.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.BatswarmAbility;

import net.minecraft.class_1308;
import net.minecraft.class_1420;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_5617;
import net.minecraft.class_746;
import net.minecraft.class_879;

public class AngryBatEntityRenderer extends class_879 {

    private static final double RENDER_DISTANCE = 64.0; // Distanza massima di rendering
    /**
     * Comparing squared values avoids a square root; 64 squared is 4096, so a squared distance of
     * exactly 4096 still renders and 4097 does not.
     */
    private static final double RENDER_DISTANCE_SQ = RENDER_DISTANCE * RENDER_DISTANCE;

    public AngryBatEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    public boolean shouldRender(class_1420 bat, class_4604 frustum, double x, double y, double z) {
        // This calls the superclass method explicitly because the overridden method_4068 forwards
        // here, so calling it instead would recurse without end.
        if (!super.method_4068(bat, frustum, x, y, z)) 
            return false;
        
        double distanceSq = bat.method_5649(x, y, z);
        return distanceSq <= RENDER_DISTANCE_SQ;
    }

    public void render(class_1420 mobEntity, float f, float g, class_4587 matrixStack, class_4597 vertexConsumerProvider, int i) {
        class_310 minecraftClient2 = class_310.method_1551();
        class_746 localplayer = minecraftClient2.field_1724;
        // Nasconde i pipistrelli a contatto con il giocatore che ha attivo lo sciame
        if (mobEntity.method_5739(localplayer) <= 1 && ThematicHelper.getArmor(localplayer) != null && ThematicHelper.instanceActive(localplayer, BatswarmAbility.class)) {
            return;
        }
        // The superclass method is needed here for the same reason, since this class's method_4072
        // routes straight back into render.
        super.method_4072(mobEntity, f, g, matrixStack, vertexConsumerProvider, i);
    }

    @Override
    public void method_4072(class_1308 mob, float f, float g, class_4587 matrixStack, class_4597 vertexConsumerProvider, int i) {
        render((class_1420) mob, f, g, matrixStack, vertexConsumerProvider, i);
    }

    @Override
    public boolean method_4068(class_1308 mob, class_4604 frustum, double x, double y, double z) {
        return shouldRender((class_1420) mob, frustum, x, y, z);
    }
}
