package bond.thematic.api.registries.item;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.entity.ThematicArrowEntity;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

/**
 * The item of one arrow type, kept in the quiver and fired by the bows. The arrow definition it
 * was made for decides the entity, the tooltip and the glint.
 */
public class ThematicArrowItem extends class_1792 {
    private final String arrowId;
    private final ThematicArrow arrow;

    // The entity type is the arrow's own; the arrow definition creates the entities.
    public ThematicArrowItem(String arrowId, class_1792.class_1793 settings, class_1299<ThematicArrowEntity> entityType, ThematicArrow arrow) {
        // The entity type parameter is not stored; the arrow definition alone creates entities.
        super(settings);
        this.arrowId = arrowId;
        this.arrow = arrow;
    }

    /**
     * Null when the player cannot shoot right now (see ThematicArrow.createArrow).
     */
    public ThematicArrowEntity createArrow(class_3218 world, class_1799 stack, class_1657 shooter) {
        // Callers must handle null before spawning anything.
        return arrow.createArrow(world, stack, shooter);
    }

    /**
     * Despite the name, this returns the ThematicArrow definition.
     */
    public ThematicArrow getGadget() {
        return arrow;
    }

    public String getArrowId() {
        return arrowId;
    }

    @Override
    public boolean method_7958(class_1799 stack) {
        // Glints if the arrow asks for it or the stack would anyway, for example when enchanted.
        return arrow.hasGlint(stack) || super.method_7958(stack);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        // The vanilla lines come first, then the arrow's own.
        arrow.appendTooltip(stack, world, tooltip, context);
    }
}
