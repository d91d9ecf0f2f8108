package bond.thematic.mod.abilities.client;

import net.minecraft.class_1304;
import net.minecraft.class_2960;

/**
 * First-person version of WaterShieldRenderer: the water dome over the arms.
 */
public class WaterShieldFirstPersonRenderer extends WaterShieldRenderer {
    public WaterShieldFirstPersonRenderer(class_2960 armor) {
        super(armor);
    }

    /**
     * In first person only the arms are seen, so only the arms are drawn.
     */
    @Override
    public void applyBoneVisibilityBySlot(class_1304 currentSlot) {
        // Everything is hidden first and then the arms are turned back on. The order matters, and
        // currentSlot is never consulted.
        this.method_2805(false);
        this.setBoneVisible(this.rightArm, true);
        this.setBoneVisible(this.leftArm, true);
    }
}
