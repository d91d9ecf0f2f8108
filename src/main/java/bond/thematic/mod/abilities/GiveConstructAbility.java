package bond.thematic.mod.abilities;

import bond.thematic.api.ability.corp.CorpsType;

import java.util.Optional;

import net.minecraft.class_1799;

/**
 * Gives a gun built as a ring construct of the given corps: a gun like GiveGunAbility's, also
 * tagged with the corps ("corpType"). Gun damage from such constructs is reduced by
 * ConstructGunDebuffAbility.
 */
public class GiveConstructAbility extends GiveGunAbility {
    /**
     * Written as the "corpType" string on every stack this ability hands out.
     */
    private final CorpsType corpsType;

    public GiveConstructAbility(String abilityId, CorpsType corpsType, String... items) {
        super(abilityId, items);
        this.corpsType = corpsType;
    }

    @Override
    public Optional<class_1799[]> getStacks(String[] items) {
        Optional<class_1799[]> stacks = super.getStacks(items);
        // An empty result passes through untouched. Each parsed stack is tagged in place before
        // the same Optional is returned.
        stacks.ifPresent(array -> {
            for (class_1799 stack : array) stack.method_7948().method_10582("corpType", corpsType.getPrefix());
        });
        return stacks;
    }
}
