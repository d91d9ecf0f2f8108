package bond.thematic.mod.item.weapons;

import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.mod.item.weapons.client.BolaItemRenderer;
import bond.thematic.mod.item.weapons.client.BolaRenderer;

import java.util.function.Consumer;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_2960;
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

    /**
     * Wraps the registered bola round the target's head slot, cursed with binding so it stays until
     * it is worn down. Only an empty head slot takes it, so a worn helmet is never lost.
     */
    public static void bindTo(class_1309 target) {
        if (!target.method_6118(class_1304.field_6169).method_7960()) return;
        // Looked up by id, so nothing is bound when thematic:bola_armor is not registered or is
        // not a BolaItem.
        if (!(ItemRegistry.getItem(class_2960.method_43902("thematic", "bola_armor")) instanceof BolaItem bola)) return;

        // A fresh stack each call, so it starts undamaged; nothing here sets a shorter life.
        class_1799 stack = new class_1799(bola);
        stack.method_7978(class_1893.field_9113, 1);
        target.method_5673(class_1304.field_6169, stack);
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            // Both renderers are built once per provider and reused for every wearer.
            private final BolaRenderer armorRenderer = new BolaRenderer(getModelId());
            // The item renderer takes only the path of the id, while the armor renderer takes the
            // whole id.
            private final BolaItemRenderer itemRenderer = new BolaItemRenderer(getModelId().method_12832());

            @Override
            public @NotNull class_572<class_1309> getHumanoidArmorModel(class_1309 livingEntity, class_1799 itemStack, class_1304 equipmentSlot, class_572<class_1309> original) {
                // One renderer serves every entity, so it must be prepared with this wearer, stack
                // and slot before it is returned.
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
