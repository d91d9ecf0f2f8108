/*
 * Gives the stun binding a GeckoLib render provider with two renderers, one for the worn model and
 * one for the item. Both are keyed by the registry id from getModelId. ArmWrapItem,
 * ConstructGrabItem and SilverLassoItem inherit this provider, so each draws with the model of its
 * own id.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.mod.item.weapons.client.LassoItemRenderer;
import bond.thematic.mod.item.weapons.client.LassoRenderer;

import java.util.function.Consumer;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_572;
import net.minecraft.class_756;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.client.RenderProvider;

/**
 * The golden lasso bound round a target's head slot. It is drawn with the model named after its
 * id, and a "corpType" string on the stack swaps in that corps' texture.
 */
public class LassoItem extends StunItem {

    public LassoItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            // Both renderers are created once per provider, so getModelId is read then and not on
            // each frame.
            private final LassoRenderer armorRenderer = new LassoRenderer(getModelId());
            private final LassoItemRenderer itemRenderer = new LassoItemRenderer(getModelId());

            @Override
            public @NotNull class_572<class_1309> getHumanoidArmorModel(class_1309 livingEntity, class_1799 itemStack, class_1304 equipmentSlot, class_572<class_1309> original) {
                // The one armor renderer is reused for every wearer. It is prepared with the
                // current entity, stack and slot before each return.
                this.armorRenderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return this.armorRenderer;
            }

            @Override
            public class_756 getCustomRenderer() {
                return this.itemRenderer;
            }
        });
    }
}
