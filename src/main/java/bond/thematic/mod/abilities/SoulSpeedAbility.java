package bond.thematic.mod.abilities;

import java.util.Set;

import net.minecraft.class_2246;

/**
 * SnowSpeedAbility on soul sand and soul soil.
 */
public class SoulSpeedAbility extends SnowSpeedAbility {
    public SoulSpeedAbility(String abilityId) {
        // Same renewal rules as snow speed. Only the block set differs.
        super(abilityId, Set.of(class_2246.field_10114, class_2246.field_22090));
    }
}
