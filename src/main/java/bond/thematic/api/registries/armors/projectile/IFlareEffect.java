/*
 * Lights an area for a flare hit. Living targets the attacker may hit get the red-flashed status
 * for duration() ticks at amplifier() level. Air blocks in the radius are shown to nearby clients
 * as full-brightness light blocks through block update packets, so the server world is unchanged.
 * A timer later sends the old state back.
 */
package bond.thematic.api.registries.armors.projectile;

import bond.thematic.api.ability.ServerTimer;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.GadgetUtil;
import bond.thematic.mod.Thematic;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2626;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public interface IFlareEffect extends IFireOnceNoBreak {

    @Override
    default void applyEffect(class_1937 world, class_243 pos, class_1309 attacker, class_239 hitResult) {
        // Apply red-flashed effect to entities in radius
        GadgetUtil.effectCircle(world, pos, (int) radius()).forEach(target -> {
            if (attacker.thematic$canHit(target)) {
                target.method_37222(new class_1293(ThematicStatusEffects.RED_FLASHED, (int) duration(), (int) amplifier()), attacker);

                // nextFloat() is above 0.6 about 40% of the time, and those targets burn for 20
                // ticks.
                if (Thematic.random().nextFloat() > 0.6f) {
                    target.method_20803(20);
                }
            }
        });

        GadgetUtil.applyCircle(pos, (int) radius()).forEach(blockPos -> {
            class_2680 currentState = world.method_8320(blockPos);
            // currentState is captured here, so the restore packet sends back this same air state.
            if (currentState.method_26215()) {
                // Light-emitting block state, shown to clients only
                class_2680 lightState = class_2246.field_31037.method_9564().method_11657(class_2741.field_12538, 15);

                // Send packet to nearby players
                class_2626 packet = new class_2626(blockPos, lightState);
                for (class_3222 player : PlayerLookup.tracking((class_3218) world, blockPos)) {
                    player.field_13987.method_14364(packet);
                }

                // Schedule a task to restore the state after duration
                ServerTimer.INSTANCE.schedule(attacker.method_5845() + "_flare_" + blockPos.method_10063(), (long) duration() * 50, server -> {
                    class_2626 removePacket = new class_2626(blockPos, currentState);
                    for (class_3222 player : PlayerLookup.tracking((class_3218) world, blockPos)) {
                        player.field_13987.method_14364(removePacket);
                    }
                });
            }
        });
    }
}
