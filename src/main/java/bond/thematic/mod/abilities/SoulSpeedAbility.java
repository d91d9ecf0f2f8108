package bond.thematic.mod.abilities;

import bond.thematic.api.ability.ITickableAbility;

import java.util.Set;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;

import org.jetbrains.annotations.NotNull;

/**
 * The wearer runs fast on soul sand and soul soil: Speed is renewed every few ticks while standing on them.
 */
public class SoulSpeedAbility extends PassiveAbility implements ITickableAbility {
    private static final Set<class_2248> BLOCKS = Set.of(class_2246.field_10114, class_2246.field_22090);

    public SoulSpeedAbility(String abilityId) {
        super(abilityId);
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (player.method_37908().field_9236) return;
        // Soul sand sinks the feet a little, so the block at the feet counts as well as the one below.
        if (BLOCKS.contains(player.method_37908().method_8320(player.method_24515()).method_26204())
                || BLOCKS.contains(player.method_37908().method_8320(player.method_24515().method_10074()).method_26204())) {
            player.method_6092(new class_1293(class_1294.field_5904, 10, (int) amplifier(player), false, false));
        }
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return player.field_6012 % 5 == 0;
    }
}
