// Stand-in for GeckoLib's RenderProvider: what an animatable item hands out to render it as an item and as worn armour.
package software.bernie.geckolib.animatable.client;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_572;
import net.minecraft.class_756;

public interface RenderProvider {
    // No custom item renderer unless the provider gives one.
    default class_756 getCustomRenderer() {
        return null;
    }

    default class_572<class_1309> getHumanoidArmorModel(class_1309 livingEntity, class_1799 itemStack, class_1304 equipmentSlot,
                                                       class_572<class_1309> original) {
        return original;
    }
}
