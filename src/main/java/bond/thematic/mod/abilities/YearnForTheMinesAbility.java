package bond.thematic.mod.abilities;

import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.arrows.DrillArrow;

import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2246;
import net.minecraft.class_2248;

/**
 * Mining puts the wearer in a rhythm: breaking stone or ore gives Haste for the duration.
 * Ore and stone are what DrillArrow counts as such: the vanilla ore and stone tags, and
 * ORE_BLOCKS and STONE_BLOCKS, the blocks that those tags leave out.
 */
public class YearnForTheMinesAbility extends PassiveAbility {
    /**
     * Set.of is immutable and throws on a duplicate element, so listing a block twice fails when
     * the class loads.
     */
    public static final Set<class_2248> ORE_BLOCKS = Set.of(
            class_2246.field_10213, class_2246.field_23077, class_2246.field_22109);
    public static final Set<class_2248> STONE_BLOCKS = Set.of(
            class_2246.field_10445, class_2246.field_10515, class_2246.field_23869, class_2246.field_22091, class_2246.field_10471);

    public YearnForTheMinesAbility(String abilityId) {
        super(abilityId);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // Fires after every block break by any player, so the ability check filters out those
            // without it.
            if (world.field_9236 || !AbilityUtils.hasAbility(player, getId())) return;
            // isOre and isStone belong to DrillArrow, so changing those checks changes this
            // ability too.
            if (DrillArrow.isOre(state) || DrillArrow.isStone(state)) {
                player.method_6092(new class_1293(class_1294.field_5917, (int) duration(player), (int) amplifier(player), false, false));
            }
        });
    }
}
