/*
 * Wraps bone toggling so that changing the hood first plays an animation and applies a short
 * status effect. The parent's toggle handling then runs after a delay: 730 ms to raise the hood,
 * 250 ms to lower it. Entities that are not class_3222 get no animation, no effect and no parent
 * call.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;

public class ToggleHoodAbility extends ToggleBoneAbility {
    public ToggleHoodAbility(String abilityId, IAbilityLike.AbilityType type, String[] activeBones, String[] disabledBones) {
        super(abilityId, type, activeBones, disabledBones);
    }

    @Override
    public void toggleOnEvent(class_1309 livingEntity) {
        if (livingEntity instanceof class_3222 serverPlayerEntity) {
            AbilityUtils.triggerAnimation(serverPlayerEntity, "toggle_hood");
            // The effect lasts 8 ticks at amplifier 100.
            livingEntity.method_6092(new class_1293(ThematicStatusEffects.field_5909, 8, 100));
            // The parent toggle runs only after the delay, so the bone change follows the start of
            // the animation rather than happening with it.
            this.scheduleTaskMilliseconds("toggle_on", 730L, (server) -> {
                super.toggleOnEvent(livingEntity);
            });
        }
    }

    @Override
    public void toggleOffEvent(class_1309 livingEntity) {
        if (livingEntity instanceof class_3222 serverPlayerEntity) {
            AbilityUtils.triggerAnimation(serverPlayerEntity, "toggle_hood");
            livingEntity.method_6092(new class_1293(ThematicStatusEffects.field_5909, 8, 100));
            // Lowering waits only 250 ms, compared with 730 ms for raising.
            this.scheduleTaskMilliseconds("toggle_off", 250L, (server) -> {
                super.toggleOffEvent(livingEntity);
            });
        }
    }

    @Override
    public boolean wheelCosmeticKey() {
        return true;
    }

    @Override
    public class_1799 getWheelIcon() {
        return class_1802.field_8743.method_7854();
    }
}
