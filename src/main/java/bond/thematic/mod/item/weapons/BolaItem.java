package bond.thematic.mod.item.weapons;

import bond.thematic.mod.item.weapons.client.BolaItemRenderer;
import bond.thematic.mod.item.weapons.client.BolaRenderer;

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
 * The bola wrapped round a target hit by the bola gadget, drawn with the model named after its
 * id and the bola texture.
 */
public class BolaItem extends StunItem {

    public BolaItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            private final BolaRenderer armorRenderer = new BolaRenderer(getModelId());
            private final BolaItemRenderer itemRenderer = new BolaItemRenderer(getModelId().method_12832());

            @Override
            public @NotNull class_572<class_1309> getHumanoidArmorModel(class_1309 livingEntity, class_1799 itemStack, class_1304 equipmentSlot, class_572<class_1309> original) {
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
