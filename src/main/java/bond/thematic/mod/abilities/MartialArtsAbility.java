package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;

/**
 * Абилка цикла ударов ногой на основе {@link CycleAbility}.
 */
public class MartialArtsAbility extends CycleAbility {

    public MartialArtsAbility(String abilityId) {
        // Cycles through these five kick abilities in order.
        super(abilityId, IAbilityLike.AbilityType.PRESS, "martial_kick1", "martial_kick2", "martial_kick3", "martial_axe_kick", "martial_tornado_kick");
    }

}
