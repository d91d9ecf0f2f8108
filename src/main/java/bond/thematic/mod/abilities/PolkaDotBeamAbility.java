/*
 * Fires a stream of coloured dot projectiles from both shoulders while the ability is held. Each
 * server-side hold tick makes one attempt per arm. Each attempt fires with roughly 30% chance,
 * picking a random palette colour, a spawn point beside the eyes and a slightly jittered velocity
 * along the look direction. Releasing clears the hold state and deactivates the ability, and the
 * client hooks register PolkaDot events and add a render layer to the armor renderer.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IHoldableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.client.PolkaDotUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.client.PolkaDotRenderLayer;
import bond.thematic.mod.entity.living.PolkaDotEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class PolkaDotBeamAbility extends ThematicAbility implements IHoldableAbility {

    private static final int[] COLORS = {0xFFFF00, 0x0000FF, 0xFF0000}; // Yellow, Blue, Red

    public PolkaDotBeamAbility(String id, IAbilityLike.AbilityType type) {super(id, type);}

    @Override
    public void onHoldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, int holdTicks) {
        // One dot per arm
        if (!player.method_37908().field_9236) {
            shootPolkaDot(player, true);
            shootPolkaDot(player, false);
        }
    }

    @Override
    public void onStopHolding(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (!player.method_37908().field_9236) {
            AbilityUtils.stopHolding(player, this.getId());
            // The cooldown value is passed as the time argument while the ability is marked
            // inactive.
            AbilityUtils.setActive(player, this.getId(), this.cooldown(player), false);
        }
    }

    @Override
    public void localEvents() {
        PolkaDotUtil.registerEvents(this.getId());
    }

    @Override
    public @Nullable GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new PolkaDotRenderLayer(armorRenderer);
    }

    private void shootPolkaDot(class_1657 player, boolean leftArm) {
        // nextFloat lies in [0, 1), and draws above 0.3 return early. That gives about a 30% hit
        // rate per arm, or roughly 0.6 dots per tick for the two calls together.
        if (Thematic.random.nextFloat() > 0.3f) return;

        int color = COLORS[Thematic.random.nextInt(COLORS.length)];
        PolkaDotEntity dot = new PolkaDotEntity(player.method_37908(), player, color);

        class_243 lookVec = player.method_5828(1.0f);
        // Look × up gives the sideways axis. When the player looks straight up or down, the cross
        // product is near zero and normalizing it yields the zero vector, so both arms spawn at
        // the same point.
        class_243 rightVec = lookVec.method_1036(new class_243(0, 1, 0)).method_1029();

        // Position the dot at the appropriate shoulder height and side
        double sideOffset = leftArm ? -0.4 : 0.4;
        // For example, with the eyes at y 65.6, a dot starts at y 65.2, then moves 0.4 to its side
        // and 0.5 along the look direction.
        class_243 spawnPos = player.method_33571()
                .method_1023(0, 0.4, 0) // Shoulder height
                .method_1019(rightVec.method_1021(sideOffset)) // Side offset
                .method_1019(lookVec.method_1021(0.5)); // Slight forward offset

        dot.method_23327(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350);

        // Add some randomness to the direction
        class_243 velocity = lookVec.method_1031(
                (Thematic.random.nextDouble() - 0.5) * 0.05,
                (Thematic.random.nextDouble() - 0.5) * 0.05,
                (Thematic.random.nextDouble() - 0.5) * 0.05
        ).method_1029().method_1021(1.2);

        dot.method_18799(velocity);
        player.method_37908().method_8649(dot);
    }

}
