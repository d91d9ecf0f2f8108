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
 * The wearer runs fast on snow, snow blocks and powder snow: Speed is renewed every few ticks while standing on them.
 */
public class SnowSpeedAbility extends PassiveAbility implements ITickableAbility {
    /**
     * The block set is fixed at construction, and subclasses pass their own.
     */
    private final Set<class_2248> blocks;

    public SnowSpeedAbility(String abilityId) {
        this(abilityId, Set.of(class_2246.field_10477, class_2246.field_10491, class_2246.field_27879));
    }

    protected SnowSpeedAbility(String abilityId, Set<class_2248> blocks) {
        super(abilityId);
        this.blocks = blocks;
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        // Effects are applied on the server only.
        if (player.method_37908().field_9236) return;
        // Layered snow, powder snow and soul sand are walked in rather than on, so the feet block
        // counts too.
        if (blocks.contains(player.method_37908().method_8320(player.method_24515()).method_26204())
                || blocks.contains(player.method_37908().method_8320(player.method_24515().method_10074()).method_26204())) {
            // Speed lasts 10 ticks and is renewed every 5, so it never lapses on these blocks. It
            // fades within 10 ticks off them.
            player.method_6092(new class_1293(class_1294.field_5904, 10, (int) amplifier(player), false, false));
        }
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return player.field_6012 % 5 == 0;
    }
}
