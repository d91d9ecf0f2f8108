package bond.thematic.api.ability;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1657;

import org.jetbrains.annotations.NotNull;

/**
 * An ability that grants its user status effects.
 */
public interface IStatusEffectAbility extends IAbilityLike {

    /**
     * The effects the user should have at the moment; empty when none.
     */
    @NotNull
    List<class_1293> getStatusEffectsForSelf(@NotNull class_1657 player);
}
