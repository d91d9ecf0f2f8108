/*
 * Stun effect that stops movement entirely. For players on the server, it also keeps every
 * main-inventory item on cooldown by renewing a 21-tick cooldown each tick.
 */
package bond.thematic.api.registries.effect;

import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

public class ThematicProneStunEffect extends ThematicStatusEffect implements StunEffect {

    protected ThematicProneStunEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);

        // A multiply-total modifier of -1.0 scales movement speed to zero.
        this.method_5566(class_5134.field_23719, "3F1B6C2A-8D4E-4B7A-9C15-2E6D8A0F4B93", -1.00, class_1322.class_1323.field_6331);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        super.method_5572(entity, amplifier);

        if(entity instanceof class_1657 player) {
            if(entity.method_37908().method_8608()) return;
            for(class_1799 stack : player.method_31548().field_7547) {
                // A 21-tick cooldown outlasts the next renewal, so items stay blocked until about
                // 21 ticks after the effect's last tick.
                player.method_7357().method_7906(stack.method_7909(), 21);
            }
        }
    }



    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
