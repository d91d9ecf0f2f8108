/*
 * After class_1309.damage returns true, checks whether the source's method_5529 is a class_3222
 * wearing a ThematicArmor in the chest slot. If so, it adds the damage amount to that player's
 * per-suit total in the analytics component. The total is keyed by a class_2960 built from the
 * armor's id.
 */
package bond.thematic.api.mixin.core;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.ScoreboardComponents;
import bond.thematic.api.registries.data.analytics.GlobalAnalyticsComponent;
import bond.thematic.api.registries.data.analytics.PlayerAnalyticsData;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Tracks damage dealt by players while wearing specific suits.
 * Updates the global Analytics component.
 */
@Mixin(class_1309.class)
public class AnalyticsDamageMixin {

    @Inject(method = "damage", at = @At("RETURN"))
    public void thematic$onDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Injecting at RETURN lets the method's result gate the count, so damage the method
        // rejected is not recorded.
        if (cir.getReturnValue() && source.method_5529() instanceof class_3222 player) {
            class_1799 chestplate = player.method_6118(class_1304.field_6174);
            
            if (chestplate.method_7909() instanceof ThematicArmor armor) {
                // The component is looked up on every counted hit through the player's
                // method_5682().method_3845().
                GlobalAnalyticsComponent component = ScoreboardComponents.ANALYTICS.get(player.method_5682().method_3845());
                PlayerAnalyticsData data = component.getPlayerAnalytics(player.method_5667());
                
                class_2960 suitId = new class_2960(armor.getArmorId());
                // A suit not yet seen starts at 0.0: hits of 5.0 and then 3.5 give 8.5. The value
                // added is the amount passed into damage.
                data.suitDamageDealt.put(suitId, data.suitDamageDealt.getOrDefault(suitId, 0.0) + amount);
            }
        }
    }
}
